package com.lanmelor;

/** Written from its callers. */

public class StyleSlot {
    public StyleSlot(int arg0) {
    }

    public static com.lanmelor.TextStyleInfo style;
}
