package com.lanmelor;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Executor;

/**
 * A future its owner completes with set, setException or setFuture, running its listeners then;
 * Guava's AbstractFuture does the work, and setFuture also takes the program's ListenableFuture.
 */
public abstract class FutureBase<V> extends AbstractFuture<V> implements ListenableFuture<V> {

    /**
     * Completes this future with future's outcome once that is done; cancelling this future then
     * cancels future too.
     */
    protected boolean setFuture(ListenableFuture<? extends V> future) {
        if (future instanceof com.google.common.util.concurrent.ListenableFuture) {
            return super.setFuture((com.google.common.util.concurrent.ListenableFuture<? extends V>) future);
        }
        return super.setFuture(listenable(future));
    }

    private static <T> com.google.common.util.concurrent.ListenableFuture<T> listenable(
            final ListenableFuture<T> future) {
        return new ListenableView<T>(future);
    }

    /** The base of futures that only their owner sets (SettableFuture). */
    public abstract static class SettableBase<V> extends FutureBase<V> {
    }

    /** The program's ListenableFuture seen as Guava's, forwarding every call. */
    static final class ListenableView<T>
            extends com.google.common.util.concurrent.ForwardingFuture.SimpleForwardingFuture<T>
            implements com.google.common.util.concurrent.ListenableFuture<T> {
        private final ListenableFuture<T> future;

        ListenableView(ListenableFuture<T> future) {
            super(future);
            this.future = future;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            future.addListener(listener, executor);
        }
    }
}
