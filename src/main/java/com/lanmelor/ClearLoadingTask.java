package com.lanmelor;

/** Written from its callers. */

public class ClearLoadingTask implements java.lang.Runnable {
    public ClearLoadingTask(com.lanmelor.ShiftPageViewController arg0) {
    }

    @Override
    public void run() {
    }
}
