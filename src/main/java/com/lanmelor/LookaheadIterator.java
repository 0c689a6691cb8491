/*
 * Iterator base that computes each element one step ahead: subclasses implement computeNext and
 * call endOfData when exhausted, while hasNext, next and peek drive a four-state machine. A
 * computed element is buffered in nextValue until next consumes it.
 */
package com.lanmelor;

import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;

@GwtCompatible
@NonnullByDefault3
public abstract class LookaheadIterator<T> extends BaseIterator<T> {
    public State state = State.NOT_READY;
    @CheckForNull
    public T nextValue;

    public abstract @CheckForNull
    T computeNext();

    /**
     * State of the iterator
     **/
    public enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Once computeNext has thrown, the state stays FAILED and every later hasNext throws.
        Preconditions.checkState(this.state != State.FAILED);
        switch (this.state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
                return prepareNext();
        }
    }

    @Override // java.util.Iterator
    @NullableAnnotation
    @CanIgnoreReturnValue
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to NOT_READY before returning makes the following hasNext compute a fresh
        // element.
        this.state = State.NOT_READY;
        T result = Preconditions.checkNotNull(this.nextValue);
        this.nextValue = null;
        return result;
    }

    @NullableAnnotation
    public final T peek() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return Preconditions.checkNotNull(this.nextValue);
    }

    public final boolean prepareNext() {
        // FAILED is set before computeNext runs so an exception leaves it FAILED; if computeNext
        // called endOfData the state is DONE, otherwise it becomes READY.
        this.state = State.FAILED;
        this.nextValue = computeNext();
        if (this.state != State.DONE) {
            this.state = State.READY;
            return true;
        }
        return false;
    }

    @CanIgnoreReturnValue
    public final @CheckForNull
    T endOfData() {
        this.state = State.DONE;
        return null;
    }
}
