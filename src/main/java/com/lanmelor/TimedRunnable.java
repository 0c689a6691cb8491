/*
 * Wraps a Runnable with a name, a priority and timing state. Callers move it through markWaiting,
 * markRunning and markComplete, which record elapsedRealtime timestamps that the synchronized time
 * queries read; run itself changes no state. When a tracker is set, run applies the tracker
 * listener's thread settings before the delegate runs and removes the task from that listener
 * afterwards.
 */
package com.lanmelor;

import android.os.SystemClock;

import taskmonitor.core.thread.task.record.TaskState;

public class TimedRunnable implements Runnable {
    public TaskStateListener tracker;
    public long endTime;
    public long runStartTime;
    public long waitStartTime;
    /**
     * Starts as WAITING with a waitStartTime of 0, so getWaitTime reports 0 until markWaiting is
     * called.
     */
    public TaskState state = TaskState.WAITING;
    public Runnable delegate;
    public String name;
    public int priority;

    public TimedRunnable(Runnable delegate, String name, long time, int priority) {
        this.delegate = delegate;
        this.name = name;
        this.priority = priority;
    }

    public String getName() {
        return this.name;
    }

    public synchronized long getWaitTime() {
        // While waiting, the wait runs until now; after markRunning it ends at runStartTime. A
        // negative span, as when markRunning came before markWaiting, is clamped to 0.
        if (this.waitStartTime == 0) {
            return 0L;
        } else {
            long until;
            if (this.state == TaskState.WAITING) {
                until = SystemClock.elapsedRealtime();
            } else {
                until = this.runStartTime;
            }
            return Math.max(0L, until - this.waitStartTime);
        }
    }

    /**
     * A running task is measured up to now, a completed one up to endTime; for example, a
     * runStartTime of 1000 and an endTime of 1350 give 350.
     */
    public synchronized long getRunTime() {
        if (this.state == TaskState.WAITING) {
            return 0L;
        } else {
            long time;
            if (this.state == TaskState.RUNNING) {
                time = SystemClock.elapsedRealtime();
            } else {
                time = this.endTime;
            }
            return Math.max(0L, time - this.runStartTime);
        }
    }

    /**
     * Returns the part of the run that lies inside [startTime, endTime], both in elapsedRealtime
     * milliseconds. Example: a run from 100 to 300 with a window of 200 to 500 gives min(300, 500)
     * - max(100, 200) = 100. A run outside the window gives 0.
     */
    public synchronized long getTimeInRange(long startTime, long endTime) {
        if (this.state == TaskState.WAITING) {
            return 0L;
        } else {
            long start = Math.max(this.runStartTime, startTime);
            long end;
            if (this.state == TaskState.RUNNING) {
                end = SystemClock.elapsedRealtime();
            } else {
                end = this.endTime;
            }
            return Math.max(0L, Math.min(end, endTime) - start);
        }
    }

    public synchronized void markRunning() {
        this.state = TaskState.RUNNING;
        this.runStartTime = SystemClock.elapsedRealtime();
    }

    public synchronized void markWaiting() {
        this.state = TaskState.WAITING;
        this.waitStartTime = SystemClock.elapsedRealtime();
    }

    public synchronized void markComplete() {
        this.state = TaskState.COMPLETE;
        this.endTime = SystemClock.elapsedRealtime();
    }

    public void setTracker(TaskStateListener tracker) {
        this.tracker = tracker;
    }

    /**
     * Tracker exceptions are swallowed so a faulty listener never stops the delegate. If the
     * delegate throws, the task is still removed from the tracker and the exception propagates.
     */
    public void run() {
        try {
            if (this.tracker != null) {
                this.tracker.listener.applyThreadSettings(this.tracker.task);
            }
        } catch (Exception e) {
        }

        try {
            this.delegate.run();
        } finally {
            try {
                if (this.tracker != null) {
                    this.tracker.listener.removeTask(this.tracker.task);
                }
            } catch (Exception e) {
            }
        }

    }
}
