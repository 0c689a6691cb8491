package com.lanmelor;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that can notify listeners. The annotation steers tests toward real futures instead of
 * mocks.
 */
@ConcurrencyMarker
@NotMockable(
    "Use the methods in Futures (like immediateFuture) " + "or SettableFuture")
public interface ListenableFuture<V> extends Future<V> {
  /**
   * Registers a listener to be run on the given executor.
   */
  void addListener(Runnable listener, Executor executor);
}
