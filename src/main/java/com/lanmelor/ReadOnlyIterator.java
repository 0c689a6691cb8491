package com.lanmelor;

import com.google.common.collect.UnmodifiableIterator;

/**
 * An iterator whose remove() always throws; Guava's UnmodifiableIterator does the work.
 */
public abstract class ReadOnlyIterator<E> extends UnmodifiableIterator<E> {
}
