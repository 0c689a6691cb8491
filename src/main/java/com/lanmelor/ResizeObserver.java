package com.lanmelor;

/** Written from its callers. */

public class ResizeObserver implements java.lang.Runnable {
    @Override
    public void run() {
    }
}
