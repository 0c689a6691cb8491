/*
 * Wraps a ListenableFuture in a fluent API. Each chaining method passes this future, the given
 * function or callback and an executor to a static FuturesHelper routine, then casts the result
 * back to ChainableFuture so calls can be strung together. FutureBase makes the get, cancel,
 * listener and status methods final pass-throughs to the superclass, so subclasses cannot override
 * completion behaviour.
 */
package com.lanmelor;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Emulated(emulated = true)
@ConcurrencyMarker
@NoMocking("Use FluentFuture.from(Futures.immediate*Future) or SettableFuture")
public abstract class ChainableFuture<V> extends EmulatedFuture<V> {

    /**
     * Each override only forwards to the EmulatedFuture implementation. Marking them final means a
     * subclass can change neither how it completes nor how it reports completion.
     */
    public static abstract class FutureBase<V> extends ChainableFuture<V> implements BaseFuture.FutureHandle<V> {
        @Override
        @Nullable2
        @Unchecked
        public final V get() throws InterruptedException, ExecutionException {
            return super.get();
        }

        @Override
        @Nullable2
        @Unchecked
        public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return super.get(timeout, unit);
        }

        @Override
        public final void addListener(Runnable listener, Executor executor) {
            super.addListener(listener, executor);
        }

        @Override
        @Unchecked
        public final boolean cancel(boolean mayInterruptIfRunning) {
            return super.cancel(mayInterruptIfRunning);
        }

        @Override
        public final boolean isCancelled() {
            return super.isCancelled();
        }

        @Override
        public final boolean isDone() {
            return super.isDone();
        }
    }

    /**
     * Returns the argument itself when it is already a ChainableFuture, so wrapping twice adds no
     * layer. Any other future is wrapped in a DelegatingFuture.
     */
    public static <V> ChainableFuture<V> from(ListenableFuture<V> future) {
        return future instanceof ChainableFuture ? (ChainableFuture) future : new DelegatingFuture<>(future);
    }

    /**
     * Performs no copy: after the null check it returns the same instance the caller passed.
     */
    @Deprecated
    public static <V> ChainableFuture<V> copyOf(ChainableFuture<V> future) {
        return Preconditions.checkNotNull(future);
    }

    public final void addCallback(FutureCallback<? super V> callback, Executor executor) {
        FuturesHelper.addCallback(this, callback, executor);
    }

    /**
     * The raw cast relies on FuturesHelper.transform returning a ChainableFuture; any other future
     * type would fail here with a ClassCastException.
     */
    public final <T> ChainableFuture<T> transform(AsyncFunction<? super V, T> function, Executor executor) {
        return (ChainableFuture) FuturesHelper.transform(this, function, executor);
    }

    public final <T> ChainableFuture<T> transformAsync(ValueFunction<? super V, T> function, Executor executor) {
        return (ChainableFuture) FuturesHelper.transformAsync(this, function, executor);
    }

    /**
     * Per its status annotation, this platform requires exceptionType to be Throwable.class. The
     * catching logic itself lives in FuturesHelper.catching.
     */
    @ConditionMarker
    @PlatformSupport.Status("AVAILABLE but requires exceptionType to be Throwable.class")
    public final <X extends Throwable> ChainableFuture<V> catching(Class<X> exceptionType, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        return (ChainableFuture) FuturesHelper.catching(this, exceptionType, fallback, executor);
    }

    @ConditionMarker
    @PlatformSupport.Status("AVAILABLE but requires exceptionType to be Throwable.class")
    public final <X extends Throwable> ChainableFuture<V> catchingAsync(Class<X> exceptionType, ValueFunction<? super X, ? extends V> fallback, Executor executor) {
        return (ChainableFuture) FuturesHelper.catchingAsync(this, exceptionType, fallback, executor);
    }

    @ConditionMarker
    @ApiMarker
    public final ChainableFuture<V> withTimeout(long timeout, TimeUnit unit, ScheduledExecutorService scheduledExecutor) {
        return (ChainableFuture) FuturesHelper.withTimeout(this, timeout, unit, scheduledExecutor);
    }
}
