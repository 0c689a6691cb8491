package com.lanmelor;

/** A {@link Supplier2} that makes its value on the first get() and hands out the same one after. */
public interface LazyProvider<T> extends Supplier2<T> {
}
