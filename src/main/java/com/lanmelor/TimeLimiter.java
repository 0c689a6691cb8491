/*
 * Contract for running a Callable or Runnable under a time limit, in interruptible and
 * non-interruptible variants, plus newProxy for an object of the given type. Every timed method
 * declares TimeoutException; the interruptible ones also declare InterruptedException, and the
 * Callable ones ExecutionException.
 */
package com.lanmelor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Compatibility
@Replacement("Use FakeTimeLimiter")
@ConditionMarker
@ElementTypesAreNonnullByDefault
public interface TimeLimiter {
    @ResultMarker
    @Nullable2
    <T> T callInterruptiblyWithTimeout(Callable<T> callable, long timeout, TimeUnit timeUnit) throws TimeoutException, InterruptedException, ExecutionException;

    @ResultMarker
    @Nullable2
    <T> T callWithTimeout(Callable<T> callable, long timeout, TimeUnit timeUnit) throws TimeoutException, ExecutionException;

    <T> T newProxy(T t, Class<T> cls, long timeout, TimeUnit timeUnit);

    void runInterruptiblyWithTimeout(Runnable runnable, long timeout, TimeUnit timeUnit) throws TimeoutException, InterruptedException;

    void runWithTimeout(Runnable runnable, long timeout, TimeUnit timeUnit) throws TimeoutException;
}
