package com.lanmelor;

/** Written from its callers. */

public class GestureTracker2 {
    public int height;
}
