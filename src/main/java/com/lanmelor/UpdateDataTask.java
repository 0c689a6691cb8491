package com.lanmelor;

/** Written from its callers. */

public class UpdateDataTask implements java.lang.Runnable {
    public UpdateDataTask(com.lanmelor.ShiftPageViewController arg0) {
    }

    @Override
    public void run() {
    }
}
