package com.lanmelor;

/** Written from its callers: the reading-time tracker's deferred start of a reading session. */

public class DelayedReadingTask implements Runnable {
    private final ReadingTimeTracker tracker;

    public DelayedReadingTask(com.lanmelor.ReadingTimeTracker arg0) {
        this.tracker = arg0;
    }

    @Override
    public void run() {
        tracker.onStart(null);
    }
}
