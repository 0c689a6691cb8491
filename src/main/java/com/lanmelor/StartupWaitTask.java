package com.lanmelor;

import android.os.SystemClock;

public class StartupWaitTask implements Runnable, RefreshOwner {
    public final long startTime;
    @Override
    public void run() {
        // Waits up to three seconds for the read flag before posting the refresh
        while (!ChapterView.getInstance().isRead && System.currentTimeMillis() - startTime < 3000L) {
            
            // Polls every 300 ms; the refresh is posted whether the flag was set or time ran out.
            SystemClock.sleep(300L);
        }
        CursorUtils.executeTask(new DelayedRefreshTask(this), "DelayedRefreshTask");
    }

    /**
     * startTime must come from System.currentTimeMillis.
     */
    public StartupWaitTask(TtsReaderPresenter presenter, long startTime) {
        this.startTime = startTime;
    }
}
