/*
 * Builds the service lazily: the first getService call runs createService under a lock on this
 * object, and later calls reuse the cached instance. A null result is retried on the next call.
 */
package com.lanmelor;

/**
 * 单例调度
 */
public abstract class LazySingleton<T> implements ServiceProvider<T> {
    public static final boolean DEBUG = DebugConfig.DEBUG;
    public T mCachedInstance;

    public abstract T createService();

    @Override
    public final T getService() {
        synchronized (this) {
            if (mCachedInstance == null) {
                mCachedInstance = createService();
            }
        }
        return mCachedInstance;
    }
}
