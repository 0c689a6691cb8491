/*
 * Iterator over a chain in which each element is computed from the previous one by computeNext; a
 * null start or a null result ends iteration.
 */
package com.lanmelor;

import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;

@GwtCompatible
@NonnullByDefault3
public abstract class SequentialIterator<T> extends BaseIterator<T> {
    @CheckForNull
    public T nextValue;

    public abstract @CheckForNull
    T computeNext(T t);

    public SequentialIterator(@CheckForNull T firstOrNull) {
        this.nextValue = firstOrNull;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextValue != null;
    }

    @Override // java.util.Iterator
    public final T next() {
        T result = this.nextValue;
        if (result == null) {
            throw new NoSuchElementException();
        }
        // The successor is computed as soon as an element is returned, so computeNext runs one
        // step ahead of the caller.
        this.nextValue = computeNext(result);
        return result;
    }
}
