/*
 * Computes a value once on first get, with double-checked locking on a volatile field; a null
 * result is recomputed later.
 */
package com.lanmelor;

public abstract class LazyValue<T> {
    public volatile T value;
    
    public abstract T compute(Object... args);
    
    public final T get(Object... args) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = compute(args);
                }
            }
        }
        return value;
    }
}
