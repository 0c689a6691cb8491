/*
 * Tracks tasks submitted to a thread pool and measures how much time they spend inside a recording
 * window. addTask attaches a TaskStateListener and hands the task to the executor;
 * applyThreadSettings marks a task running and tunes the current thread, and removeTask marks it
 * complete and drops it. Between startRecording and stopRecording, each removed task adds its time
 * in the window to totalElapsed and increments removedCount, and stopRecording then adds the time
 * of tasks still listed.
 */
package com.lanmelor;

import android.os.SystemClock;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import novel.reader.core.task.monitor.RecordingState;
import novel.reader.core.task.pool.ExecutorType;

public abstract class TimedTaskExecutor implements Lifecycle2 {

    public int capacity;
    public ThreadPoolExecutor executor;

    public List<TimedRunnable> tasks = new LinkedList<>();
    public long startTime = 0;
    /**
     * Long.MAX_VALUE leaves the window open, so tasks removed while recording are measured up to
     * an unbounded end.
     */
    public long stopTime = Long.MAX_VALUE;
    public long totalElapsed;
    public int removedCount;
    public RecordingState state = RecordingState.UNINITIATED;

    public TimedTaskExecutor(int capacity) {
        this.capacity = capacity;
    }

    public abstract boolean hasCapacity();

    /**
     * Picks the subclass from the type's ordinal, 0 to 3; any other ordinal yields null.
     */
    public static TimedTaskExecutor create(int capacity, ExecutorType type) {
        switch (type.ordinal()) {
            case 0:
                return new BoundedThreadPool(capacity);
            case 1:
                return new ElasticDredgeExecutor(capacity);
            case 2:
                return new SpinningTaskThread(capacity);
            case 3:
                return new FixedTaskThread(capacity);
            default:
                return null;
        }
    }

    public abstract String getThreadName();

    public synchronized void applyThreadSettings(TimedRunnable item) {
        item.markRunning();

        Thread thread = Thread.currentThread();
        // Maps the task's priority level (0..4) to a thread priority; other levels keep the current one
        switch (item.priority) {
            case 0:
                thread.setPriority(ThreadPriority.IMMEDIATE);
                break;
            case 1:
                thread.setPriority(ThreadPriority.HIGH);
                break;
            case 2:
                thread.setPriority(ThreadPriority.NORMAL);
                break;
            case 3:
                thread.setPriority(ThreadPriority.LOW);
                break;
            case 4:
                thread.setPriority(ThreadPriority.BACKGROUND);
                break;
        }
        thread.setName(item.getName());
    }

    /**
     * Returns false without queuing when hasCapacity says no; executor must be set before the
     * first call.
     */
    public synchronized boolean addTask(TimedRunnable task) {
        if (!this.hasCapacity()) {
            return false;
        }
        task.tracker = new TaskStateListener(this, task);
        tasks.add(task);
        executor.execute(task);
        return true;
    }

    public synchronized int getTaskCount() {
        return tasks.size();
    }

    public synchronized void startRecording() {
        startTime = SystemClock.elapsedRealtime();
        stopTime = Long.MAX_VALUE;
        totalElapsed = 0;
        removedCount = 0;
        state = RecordingState.RECORDING;
    }

    /**
     * Example: recording starts at 1000 and stops at 5000, so each task still listed adds its time
     * between those marks; state stays RECORD_END, so later removals no longer count.
     */
    public synchronized void stopRecording() {
        stopTime = SystemClock.elapsedRealtime();
        for (TimedRunnable task : tasks) {
            totalElapsed += task.getTimeInRange(startTime, stopTime);
        }
        state = RecordingState.RECORD_END;
    }

    public synchronized void removeTask(TimedRunnable task) {
        task.markComplete();
        tasks.remove(task);

        if (state == RecordingState.RECORDING) {
            totalElapsed += task.getTimeInRange(startTime, stopTime);
            removedCount++;
        }
    }

    public synchronized long getTotalElapsed() {return totalElapsed;}
    public synchronized int getRemovedCount() {return removedCount;}
}
