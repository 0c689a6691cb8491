package com.lanmelor;

/** Written from its callers. */

public class DeleteGidDirTask implements java.lang.Runnable {
    public DeleteGidDirTask(long arg0) {
    }

    @Override
    public void run() {
    }
}
