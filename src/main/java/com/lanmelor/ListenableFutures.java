/*
 * Adapts a plain Future into a ListenableFuture, returning the argument unchanged when it already
 * is one. FutureAdapter forwards Future calls to the wrapped future and queues listeners in a
 * SerialExecutor. The first addListener drains that queue at once if the future is done, or else
 * hands the executor a task that blocks until the future ends and then drains it.
 */
package com.lanmelor;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 支持监听的Future转包装Future
 */
@Compatibility
@ConditionMarker
@Immutable
public final class ListenableFutures {

  public static <V> ListenableFuture<V> toListenable(
      Future<V> future) {

    if (future instanceof ListenableFuture) {
      // Unchecked cast; the type parameter cannot be verified at run time, so the existing object
      // is reused as is.
      return (ListenableFuture<V>) future;
    }
    return new FutureAdapter<>(future);
  }

  public static <V> ListenableFuture<V> toListenableWithExecutor(
      Future<V> future, Executor executor) {
    // The executor is checked even when it goes unused because the future is already listenable.
    Preconditions.checkNotNull(executor);
    if (future instanceof ListenableFuture) {
      return (ListenableFuture<V>) future;
    }
    return new FutureAdapter<>(future, executor);
  }

  /**
   * 将Future适配为ListenableFuture的包装类
   */
  public static class FutureAdapter<V> extends ForwardingFuture<V> implements
      ListenableFuture<V> {
    public final Future<V> delegate;

    public final SerialExecutor listeners = new SerialExecutor();

    /**
     * Daemon threads keep blocked waits on unfinished futures from holding the JVM open.
     */
    public static final ThreadFactory threadFactory = new ThreadFactoryBuilder()
        .setDaemon(true)
        .setNameFormat("ListenableFutureAdapter-thread-%d")
        .build();

    /**
     * Shared by adapters built without an executor; a cached pool adds threads as concurrent waits
     * need them.
     */
    public static final Executor defaultExecutor =
        Executors.newCachedThreadPool(threadFactory);

    public final Executor adapterExecutor;
    /**
     * Makes sure one waiting task at most is scheduled per adapter, however many listeners arrive.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);

    public FutureAdapter(Future<V> delegate) {
      this(delegate, defaultExecutor);
    }

    public FutureAdapter(Future<V> delegate, Executor adapterExecutor) {
      this.delegate = Preconditions.checkNotNull(delegate);
      this.adapterExecutor = Preconditions.checkNotNull(adapterExecutor);
    }

    @Override
    public Future<V> delegate() {
      return delegate;
    }

    /** 等待原Future结束（忽略其结果与异常）后通知所有监听器 */
    private void runDelegateCompletion() {
      try {
        // Waits through interrupts; failure or cancellation of the delegate still counts as
        // completion.
        Uninterruptibles.getUninterruptibly(delegate);
      } catch (ExecutionException|RuntimeException|Error ignored) {
      }
      listeners.drain();
    }

    @Override
    public void addListener(Runnable listener, Executor exec) {
      listeners.execute(listener, exec);
      // The listener was queued before this check, so the first drain includes it.
      if (started.compareAndSet(false, true)) {
        if (delegate.isDone()) {
          listeners.drain();
        } else {
          adapterExecutor.execute(() -> runDelegateCompletion());
        }
      }
    }
  }
  
}
