/*
 * Abstract Lock that forwards each operation unchanged to the lock returned by getDelegate, so
 * subclasses choose the real lock.
 */
package com.lanmelor;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

@ConcurrencyMarker
@Immutable2
public abstract class DelegatingLock implements Lock {
    /**
     * Called again on every operation, so lock and unlock reach the same object only if this keeps
     * returning it.
     */
    public abstract Lock getDelegate();

    @Override
    public void lock() {
        getDelegate().lock();
    }

    @Override
    public void lockInterruptibly() throws InterruptedException {
        getDelegate().lockInterruptibly();
    }

    @Override
    public Condition newCondition() {
        return getDelegate().newCondition();
    }

    @Override
    public void unlock() {
        getDelegate().unlock();
    }

    @Override
    public boolean tryLock() {
        return getDelegate().tryLock();
    }

    @Override
    public boolean tryLock(long time, TimeUnit unit) throws InterruptedException {
        return getDelegate().tryLock(time, unit);
    }
}
