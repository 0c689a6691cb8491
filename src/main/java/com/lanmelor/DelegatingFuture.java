/*
 * Adapts a ListenableFuture to the ChainableFuture type: every Future and listener method forwards
 * unchanged to the wrapped delegate, so results, completion and cancellation all come from it.
 */
package com.lanmelor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@PlatformCompatible
@Compatibility
public final class DelegatingFuture<V> extends ChainableFuture<V> {
    /**
     * Set once at construction and holds all state, so cancelling through this wrapper cancels the
     * delegate itself.
     */
    public final ListenableFuture<V> delegate;

    public DelegatingFuture(ListenableFuture<V> delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    @Override
    @Nullable2
    public V get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    @Nullable2
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        // Listeners are registered on the delegate, so they run on the given executor when the
        // delegate completes.
        this.delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
