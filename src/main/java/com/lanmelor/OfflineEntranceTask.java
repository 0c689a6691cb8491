package com.lanmelor;

/** Written from its callers. */

public class OfflineEntranceTask implements java.lang.Runnable {
    public OfflineEntranceTask(com.lanmelor.ReaderMenuManager arg0) {
    }

    @Override
    public void run() {
    }
}
