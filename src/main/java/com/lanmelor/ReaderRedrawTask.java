package com.lanmelor;

/** Written from its callers. */

public class ReaderRedrawTask implements java.lang.Runnable {
    public ReaderRedrawTask(com.lanmelor.OverlayController arg0) {
    }

    @Override
    public void run() {
    }
}
