package com.lanmelor;

/** Hands out a value made on the first get() and the same one after. */
public interface LazyProvider<T> {
    T get();
}
