package com.lanmelor;

import java.util.LinkedList;
import java.util.List;

import novel.reader.core.task.monitor.RecordingState;

/**
 * A waiting line of tasks of one priority, with the wait and run time totals of its recording
 * window.
 */
public class ElasticQueue implements Lifecycle2 {
    public final List<TimedRunnable> items = new LinkedList<>();
    public long totalWaitTime;
    public long totalRunTime;
    public RecordingState state = RecordingState.UNINITIATED;

    /** Appends the task; its wait starts now. */
    public synchronized void offer(TimedRunnable task) {
        task.markWaiting();
        items.add(task);
    }

    public synchronized void clear() {
        items.clear();
    }
}
