package com.lanmelor;

import java.util.concurrent.Callable;

/**
 * The work of a BackgroundTask: marks it executed, runs doInBackground and posts the result to
 * the main thread.
 */
public class WorkerCallable<Result> implements Callable<Result> {
    public final BackgroundTask<Result> task;

    public WorkerCallable(BackgroundTask<Result> task) {
        this.task = task;
    }

    @Override
    public Result call() {
        task.executed.set(true);
        Result result = task.doInBackground();
        task.postResult(result);
        return result;
    }
}
