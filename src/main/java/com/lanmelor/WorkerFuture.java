package com.lanmelor;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The future of a BackgroundTask. When it ends without the work having run (cancelled first),
 * a null result is still posted.
 */
public class WorkerFuture<Result> extends FutureTask<Result> {
    public final BackgroundTask<Result> task;

    public WorkerFuture(BackgroundTask<Result> task, Callable<Result> callable) {
        super(callable);
        this.task = task;
    }

    @Override
    protected void done() {
        if (!task.executed.get()) {
            task.postResult(null);
        }
    }
}
