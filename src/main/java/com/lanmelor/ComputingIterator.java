package com.lanmelor;

import com.google.common.collect.AbstractIterator;

/**
 * An iterator that computes each next element on demand and calls endOfData() when there is
 * none; Guava's AbstractIterator does the work.
 */
public abstract class ComputingIterator<T> extends AbstractIterator<T> {
}
