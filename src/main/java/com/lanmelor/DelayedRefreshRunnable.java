package com.lanmelor;

/** Written from its callers. */

public class DelayedRefreshRunnable {
    public DelayedRefreshRunnable(com.lanmelor.PullRefreshRunnable arg0) {
    }

}
