package com.lanmelor;

import task.async.core.status.TaskStatus;

/**
 * Runs on the main thread once a BackgroundTask has its result: the task is then finished.
 */
public class PostResultRunnable<Result> implements Runnable {
    public final BackgroundTask<Result> task;
    public final Result result;

    public PostResultRunnable(BackgroundTask<Result> task, Result result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.status = TaskStatus.FINISHED;
    }
}
