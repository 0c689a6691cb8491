package com.lanmelor;

import com.google.common.collect.FluentIterable;

/**
 * A lazily evaluated iterable; Guava's FluentIterable does the work.
 */
public abstract class IterableView<T> extends FluentIterable<T> {
}
