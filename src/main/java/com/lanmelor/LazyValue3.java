/*
 * Builds a value once on first request, under a lock; later arguments are ignored, and a null
 * result is rebuilt next call.
 */
package com.lanmelor;

public abstract class LazyValue3<T> {
    public volatile T value;

    public abstract T create(Object... args);

    public final T getValue(Object... args) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(args);
                }
            }
        }
        return value;
    }
}
