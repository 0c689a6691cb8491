package com.lanmelor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * A task whose future runs its listeners once the task completes, fails or is cancelled.
 * A listener added after completion runs at once on its executor.
 */
public class TrustedFutureTask<V> extends FutureTask<V> implements ListenableFuture<V> {
    public final List<Runnable> listeners = new ArrayList<>();
    public boolean executed;

    public TrustedFutureTask(Callable<V> callable) {
        super(callable);
    }

    public static <V> TrustedFutureTask<V> fromCallable(Callable<V> callable) {
        return new TrustedFutureTask<>(callable);
    }

    public static <V> TrustedFutureTask<V> fromRunnable(Runnable runnable, V result) {
        return new TrustedFutureTask<>(Executors.callable(runnable, result));
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (listeners) {
            if (!executed) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    protected void done() {
        List<Runnable> toRun;
        synchronized (listeners) {
            executed = true;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable task : toRun) {
            task.run();
        }
    }
}
