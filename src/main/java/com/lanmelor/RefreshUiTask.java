package com.lanmelor;

/** Written from its callers. */

public class RefreshUiTask implements java.lang.Runnable {
    public RefreshUiTask(com.lanmelor.ShiftPageViewController arg0) {
    }

    @Override
    public void run() {
    }
}
