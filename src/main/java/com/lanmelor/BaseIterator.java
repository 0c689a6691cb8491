package com.lanmelor;

import java.util.Iterator;

/**
 * An iterator that does not support remove.
 */
public abstract class BaseIterator<T> implements Iterator<T> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
