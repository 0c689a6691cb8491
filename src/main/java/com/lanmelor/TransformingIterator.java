/*
 * Iterator that maps each element of a backing iterator through the abstract transform. hasNext
 * and remove go straight to the backing iterator, so remove deletes the source element behind the
 * value that next last returned.
 */
package com.lanmelor;

import java.util.Iterator;

@PlatformCompatible
@NonnullByDefault3
public abstract class TransformingIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> delegate;

    @NullableAnnotation
    public abstract T transform(@NullableAnnotation F f);

    public TransformingIterator(Iterator<? extends F> backingIterator) {
        this.delegate = Preconditions.checkNotNull(backingIterator);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    @NullableAnnotation
    public final T next() {
        F next = this.delegate.next();
        return transform(next);
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.delegate.remove();
    }
}
