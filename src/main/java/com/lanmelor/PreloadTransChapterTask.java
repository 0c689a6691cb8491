package com.lanmelor;

/** Written from its callers. */

public class PreloadTransChapterTask implements java.lang.Runnable {
    @Override
    public void run() {
    }
}
