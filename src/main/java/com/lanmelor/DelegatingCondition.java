/*
 * Implements every Condition method by forwarding the call to whatever getDelegate returns,
 * passing arguments, return values and exceptions straight through; subclasses only supply the
 * delegate. getDelegate is called again on each method, so the delegate is not cached here.
 */
package com.lanmelor;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

/**
 * Delegates to another condition.
 */
@ConditionMarker
@Compatibility
public abstract class DelegatingCondition implements Condition {

    /**
     * Returns the delegate.
     *
     * @return the delegate
     */
    public abstract Condition getDelegate();

    public void await() throws InterruptedException {
        getDelegate().await();
    }

    public boolean await(long time, TimeUnit unit) throws InterruptedException {
        return getDelegate().await(time, unit);
    }

    /**
     * Returns the delegate's remaining-time estimate unchanged; by the Condition contract, zero or
     * less means the timeout elapsed.
     */
    public long awaitNanos(long nanosTimeout) throws InterruptedException {
        return getDelegate().awaitNanos(nanosTimeout);
    }

    public void awaitUninterruptibly() {
        getDelegate().awaitUninterruptibly();
    }

    public boolean awaitUntil(Date deadline) throws InterruptedException {
        return getDelegate().awaitUntil(deadline);
    }

    public void signal() {
        getDelegate().signal();
    }

    public void signalAll() {
        getDelegate().signalAll();
    }
}
