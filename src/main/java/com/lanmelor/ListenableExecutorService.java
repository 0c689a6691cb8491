/*
 * Makes an executor whose submit methods return ListenableFuture. The two final newTaskFor
 * overrides wrap every task in a TrustedFutureTask, and the inherited submit logic runs that task
 * and returns it, which the overridden submit methods then cast.
 */
package com.lanmelor;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

@ExecutorMarker
@Compatibility
@ConditionMarker
@Immutable
public abstract class ListenableExecutorService extends AbstractExecutorService implements ListeningExecutor {
    @Override
    @Annotation3
    public final <T> RunnableFuture<T> newTaskFor(Runnable runnable, @Nullable2 T value) {
        return TrustedFutureTask.fromRunnable(runnable, value);
    }

    @Override
    @Annotation3
    public final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return TrustedFutureTask.fromCallable(callable);
    }

    @Override
    @Annotation3
    public ListenableFuture<?> submit(Runnable task) {
        // This cast relies on newTaskFor building a ListenableFuture; because newTaskFor is final,
        // subclasses cannot change that.
        return (ListenableFuture<?>) super.submit(task);
    }

    @Override
    @Annotation3
    public <T> ListenableFuture<T> submit(Runnable task, @Nullable2 T result) {
        return (ListenableFuture<T>) super.submit(task, result);
    }

    @Override
    @Annotation3
    public <T> ListenableFuture<T> submit(Callable<T> task) {
        return (ListenableFuture<T>) super.submit(task);
    }
}
