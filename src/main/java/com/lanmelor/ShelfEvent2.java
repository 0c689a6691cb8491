package com.lanmelor;

/** Written from its callers. */

public class ShelfEvent2 {
    public ShelfEvent2(int arg0) {
    }

    public Object type;
}
