package com.lanmelor;

/**
 * Holds one lazily made instance: the first get() calls create with its arguments, later calls
 * return the same instance.
 */
public abstract class Singleton<T> {
    public volatile T instance;

    public abstract T create(Object... objects);

    public final T get(Object... objects) {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create(objects);
                }
            }
        }
        return instance;
    }
}
