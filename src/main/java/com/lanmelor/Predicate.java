package com.lanmelor;

import javax.annotation.CheckForNull;

/**
 * Tests a single value. equals is redeclared so that implementations may define when two
 * predicates count as equal.
 */
@GwtCompatible
@NonnullByDefault
public interface Predicate<T> {
    /**
     * Returns {@code true} if {@code input} matches this predicate.
     */
    boolean apply(@BindingAnnotation T input);

    /**
     * Indicates whether another object is equal to this predicate.
     */
    @Override
    boolean equals(@CheckForNull Object object);
}
