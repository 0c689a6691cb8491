package com.lanmelor;

import java.util.concurrent.ScheduledFuture;

/**
 * A scheduled task's future that also takes completion listeners.
 */
public interface ListenableScheduledTask<T> extends ScheduledFuture<T>, ListenableFuture<T> {
}
