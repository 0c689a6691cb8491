package com.lanmelor;

import java.util.NoSuchElementException;

/**
 * A read-only iterator that computes each next element on demand: computeNext() returns it, or
 * calls endOfData() when there is none. A computeNext() that throws leaves the iterator failed.
 */
public abstract class ComputingIterator<T> extends ReadOnlyIterator<T> {
    private static final int READY = 0;
    private static final int NOT_READY = 1;
    private static final int DONE = 2;
    private static final int FAILED = 3;

    private int state = NOT_READY;
    private T next;

    public abstract T computeNext();

    public final T endOfData() {
        state = DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        if (state == FAILED) {
            throw new IllegalStateException();
        }
        if (state == DONE) {
            return false;
        }
        if (state == READY) {
            return true;
        }
        state = FAILED;
        next = computeNext();
        if (state != DONE) {
            state = READY;
            return true;
        }
        return false;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = NOT_READY;
        T result = next;
        next = null;
        return result;
    }
}
