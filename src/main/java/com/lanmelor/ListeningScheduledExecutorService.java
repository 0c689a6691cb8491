/*
 * Narrows the four ScheduledExecutorService scheduling methods so each returns a
 * ListenableScheduledTask. Callers of this executor get the listenable result type without a cast,
 * and every other executor method is inherited unchanged.
 */
package com.lanmelor;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@ConcurrencyMarker
@Immutable2
@ApiMarker
public interface ListeningScheduledExecutorService extends ScheduledExecutorService, ListeningExecutor {
    @Override
    ListenableScheduledTask<?> schedule(Runnable runnable, long j, TimeUnit timeUnit);

    @Override
    <V> ListenableScheduledTask<V> schedule(Callable<V> callable, long j, TimeUnit timeUnit);

    @Override
    ListenableScheduledTask<?> scheduleAtFixedRate(Runnable runnable, long j, long j2, TimeUnit timeUnit);

    @Override
    ListenableScheduledTask<?> scheduleWithFixedDelay(Runnable runnable, long j, long j2, TimeUnit timeUnit);
}
