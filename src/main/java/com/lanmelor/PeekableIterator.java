package com.lanmelor;

import com.google.common.collect.PeekingIterator;

/**
 * An iterator that can show its next element without moving past it (Guava's PeekingIterator).
 */
public interface PeekableIterator<T> extends PeekingIterator<T> {
}
