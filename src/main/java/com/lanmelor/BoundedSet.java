package com.lanmelor;

import java.util.LinkedHashSet;

/**
 * Insertion-ordered set created with an initial capacity.
 */
public class BoundedSet<T> extends LinkedHashSet<T> {
    public BoundedSet(int initialCapacity) {
        super(initialCapacity);
    }
}
