/*
 * Caches the first non-null result of create under double-checked locking; a null result is not
 * kept, so create runs again next call.
 */
package com.lanmelor;

/**
 * 延迟加载对象，防止重复创建对象，提供并发安全机制
 */
public abstract class LazyValue2<T> {

    public volatile T value;

    public final T getOrCreate(Object... key) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(key);
                }
            }
        }
        return value;
    }

    public abstract T create(Object... key);
}
