/*
 * A ListenableFuture whose listener registration is forwarded to whatever future delegate()
 * returns. The nested simple variant fixes that delegate once, after a null check in its
 * constructor, and returns the same object from every delegate() call.
 */
package com.lanmelor;

import java.util.concurrent.Executor;

@ConcurrencyMarker
@ClassMarker
public abstract class ForwardingListenableFuture<V> extends ForwardingFuture<V>
    implements ListenableFuture<V> {

  @Override
  public abstract ListenableFuture<? extends V> delegate();

  @Override
  public void addListener(Runnable listener, Executor exec) {
    delegate().addListener(listener, exec);
  }

  public abstract static class SimpleForwardingListenableFuture<V>
      extends ForwardingListenableFuture<V> {

    public final ListenableFuture<V> delegateFuture;

    public SimpleForwardingListenableFuture(ListenableFuture<V> delegate) {
      this.delegateFuture = Preconditions.checkNotNull(delegate);
    }

    @Override
    public final ListenableFuture<V> delegate() {
      return delegateFuture;
    }
  }
}
