package com.lanmelor;

/** Written from its callers. */

public class VipMenuTask implements java.lang.Runnable {
    public VipMenuTask(com.lanmelor.ReaderMenuManager arg0) {
    }

    @Override
    public void run() {
    }
}
