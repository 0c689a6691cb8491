/*
 * Passes each of the three submit variants straight to the executor returned by delegate() and
 * returns that executor's future unchanged, so a subclass must supply delegate().
 */
package com.lanmelor;

import java.util.concurrent.Callable;

/**
 * An executor service which forwards all its submit calls to another executor service.
 */
@Compatibility
@Immutable
@ElementMarker
public abstract class ForwardingExecutorService extends ForwardingObject implements ListeningExecutor {

  @Override
  public abstract ListeningExecutor delegate();

  @Override
  public <T> ListenableFuture<T> submit(Callable<T> task) {
    return delegate().submit(task);
  }

  @Override
  public ListenableFuture<?> submit(Runnable task) {
    return delegate().submit(task);
  }

  /**
   * The result, which may be null, is passed to the delegate unchanged.
   */
  @Override
  public <T> ListenableFuture<T> submit(Runnable task, @Nullable2 T result) {
    return delegate().submit(task, result);
  }

}
