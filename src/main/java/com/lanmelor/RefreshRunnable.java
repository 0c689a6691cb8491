package com.lanmelor;

public class RefreshRunnable implements Runnable {
    public final FrameUpdater updater;

    public RefreshRunnable(FrameUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        // Advances first, then reschedules only while the updater still reports a pending refresh.
        updater.advance();
        if (updater.refreshPending) {
            updater.scheduleRefresh();
        }
    }
}
