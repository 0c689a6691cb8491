package com.lanmelor;

import java.util.Comparator;

/**
 * Base of the comparators that are also orderings.
 */
public abstract class BaseOrdering<T> implements Comparator<T> {
    @Override
    public abstract int compare(T left, T right);
}
