package com.lanmelor;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The chaining operations of ChainableFuture; Guava's Futures does the work, and each result comes
 * back as a ChainableFuture.
 */
public final class FuturesHelper {
    private FuturesHelper() {
    }

    public static <V> void addCallback(com.google.common.util.concurrent.ListenableFuture<V> future,
            FutureCallback<? super V> callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    /** The function hands back a future, whose outcome becomes the result's. */
    public static <I, O> ChainableFuture<O> transform(com.google.common.util.concurrent.ListenableFuture<I> input,
            AsyncFunction<? super I, O> function, Executor executor) {
        return new Result<O>(Futures.transformAsync(input, value -> listenable(function.apply(value)), executor));
    }

    public static <I, O> ChainableFuture<O> transformAsync(com.google.common.util.concurrent.ListenableFuture<I> input,
            ValueFunction<? super I, O> function, Executor executor) {
        return new Result<O>(Futures.transform(input, function::apply, executor));
    }

    /** The fallback hands back a future, whose outcome becomes the result's. */
    public static <V, X extends Throwable> ChainableFuture<V> catching(
            com.google.common.util.concurrent.ListenableFuture<? extends V> input, Class<X> exceptionType,
            AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        return new Result<V>(Futures.catchingAsync(input, exceptionType,
                x -> FuturesHelper.<V>listenable(fallback.apply(x)), executor));
    }

    public static <V, X extends Throwable> ChainableFuture<V> catchingAsync(
            com.google.common.util.concurrent.ListenableFuture<? extends V> input, Class<X> exceptionType,
            ValueFunction<? super X, ? extends V> fallback, Executor executor) {
        return new Result<V>(Futures.catching(input, exceptionType, fallback::apply, executor));
    }

    public static <V> ChainableFuture<V> withTimeout(com.google.common.util.concurrent.ListenableFuture<V> input,
            long timeout, TimeUnit unit, ScheduledExecutorService scheduledExecutor) {
        return new Result<V>(Futures.withTimeout(input, timeout, unit, scheduledExecutor));
    }

    @SuppressWarnings("unchecked")
    private static <T> com.google.common.util.concurrent.ListenableFuture<T> listenable(
            ListenableFuture<? extends T> future) {
        if (future instanceof com.google.common.util.concurrent.ListenableFuture) {
            return (com.google.common.util.concurrent.ListenableFuture<T>) future;
        }
        return new FutureBase.ListenableView<T>((ListenableFuture<T>) future);
    }

    /** Completes with the outcome of the future it is given; cancelling it cancels that one. */
    private static final class Result<V> extends ChainableFuture.FutureBase<V> {
        Result(com.google.common.util.concurrent.ListenableFuture<? extends V> future) {
            setFuture(future);
        }
    }
}
