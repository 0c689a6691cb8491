package com.lanmelor;

/** Written from its callers. */

public class RefreshRunnable2 implements java.lang.Runnable {
    public RefreshRunnable2(com.lanmelor.PreferenceListAdapter arg0) {
    }

    @Override
    public void run() {
    }
}
