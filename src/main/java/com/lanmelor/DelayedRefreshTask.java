package com.lanmelor;

import android.os.SystemClock;

public class DelayedRefreshTask implements Runnable {

    public DelayedRefreshTask(RefreshOwner owner) {}

    /**
     * Waits briefly, then reloads and applies the manager state.
     */
    @Override
    public void run() {
        // Blocks the running thread for 200 ms, so run this off the main thread.
        SystemClock.sleep(200L);
        ConfigManager4.getInstance().reload();
        ConfigManager4.getInstance().apply();
    }
}
