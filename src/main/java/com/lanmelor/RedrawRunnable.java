package com.lanmelor;

/** Written from its callers. */

public class RedrawRunnable {
    public Object widget;
    public static class Widget {
    }

}
