/*
 * The modelClass argument is never read; T is only the caller's view of the DefaultResourceCache
 * that the unchecked cast returns.
 */
package com.lanmelor;

/**
 * 无论请求哪个类，都返回新建的 DefaultResourceCache 实例。
 */
public final class ModelFactory implements ViewModelProviderFactory {
    @Override
    public <T extends ResourceCache> T create(Class<T> modelClass) {
        //noinspection unchecked
        return (T) new DefaultResourceCache(true);
    }
}
