package com.lanmelor;

/**
 * Ties a task to the executor that runs it: the task reports its start and end to the executor.
 */
public class TaskStateListener {
    public final TimedTaskExecutor listener;
    public final TimedRunnable task;

    public TaskStateListener(TimedTaskExecutor listener, TimedRunnable task) {
        this.listener = listener;
        this.task = task;
    }
}
