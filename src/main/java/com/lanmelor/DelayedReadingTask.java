package com.lanmelor;

/** Written from its callers. */

public class DelayedReadingTask {
    public DelayedReadingTask(com.lanmelor.ReadingTimeTracker arg0) {
    }

}
