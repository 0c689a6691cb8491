package com.lanmelor;

import com.google.common.collect.ImmutableCollection;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.CheckForNull;

/**
 * A future whose value is made from the values of several input futures: each input's value is
 * handed to setOneValue by its index, and handleAllCompleted runs once every input is done. When
 * all must succeed, a failed input fails this future and a cancelled one cancels it; cancelling
 * this future cancels the inputs. Guava's AbstractFuture holds the outcome.
 */
public abstract class AggregateFutureBase<V, C> extends AbstractFuture<C> implements ListenableFuture<C> {

    /** Why the inputs are let go. */
    public enum ReleaseReason {
        OUTPUT_FUTURE_DONE,
        ALL_INPUT_FUTURES_PROCESSED
    }

    @CheckForNull
    private volatile ImmutableCollection<? extends ListenableFuture<? extends V>> futures;
    private final boolean allMustSucceed;
    private final boolean collectsValues;
    private final AtomicInteger remaining;

    public AggregateFutureBase(ImmutableCollection<? extends ListenableFuture<? extends V>> futures,
            boolean allMustSucceed, boolean collectsValues) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
        this.remaining = new AtomicInteger(futures.size());
    }

    /** Starts listening to the inputs; a subclass calls it once its own fields are set. */
    public final void init() {
        ImmutableCollection<? extends ListenableFuture<? extends V>> localFutures = futures;
        if (localFutures == null) {
            return;
        }
        if (localFutures.isEmpty()) {
            handleAllCompleted();
            return;
        }
        int i = 0;
        for (final ListenableFuture<? extends V> future : localFutures) {
            final int index = i++;
            future.addListener(() -> {
                try {
                    if (future.isCancelled()) {
                        if (allMustSucceed) {
                            futures = null;
                            cancel(false);
                        }
                    } else {
                        collectValue(index, future);
                    }
                } finally {
                    if (remaining.decrementAndGet() == 0) {
                        handleAllCompleted();
                        releaseValues(ReleaseReason.ALL_INPUT_FUTURES_PROCESSED);
                    }
                }
            }, MoreExecutors.directExecutor());
        }
    }

    private void collectValue(int index, ListenableFuture<? extends V> future) {
        try {
            V value = Uninterruptibles.getUninterruptibly(future);
            if (collectsValues) {
                setOneValue(index, value);
            }
        } catch (ExecutionException e) {
            handleException(e.getCause());
        } catch (Throwable t) {
            handleException(t);
        }
    }

    private void handleException(Throwable throwable) {
        if (allMustSucceed) {
            setException(throwable);
        }
    }

    /** Completes this future with the combined value. */
    protected final boolean setFutureValue(C value) {
        return set(value);
    }

    @Override
    protected void afterDone() {
        super.afterDone();
        ImmutableCollection<? extends ListenableFuture<? extends V>> localFutures = futures;
        releaseValues(ReleaseReason.OUTPUT_FUTURE_DONE);
        if (isCancelled() && localFutures != null) {
            boolean interrupted = wasInterrupted();
            for (ListenableFuture<? extends V> future : localFutures) {
                future.cancel(interrupted);
            }
        }
    }

    /** Lets go of the inputs; a subclass also drops the values it holds. */
    public void releaseValues(ReleaseReason reason) {
        this.futures = null;
    }

    public abstract void setOneValue(int index, V value);

    public abstract void handleAllCompleted();
}
