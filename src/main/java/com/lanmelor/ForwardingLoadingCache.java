/*
 * A loading cache that sends every call (apply, get, getAll, getUnchecked, refresh) unchanged to
 * the cache returned by delegate(), so subclasses override only what they change. The nested
 * simple subclass keeps a delegate fixed at construction, checked with checkNotNull.
 */
package com.lanmelor;

import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

@NonNullByDefault3
@Immutable
public abstract class ForwardingLoadingCache<K, V> extends ForwardingObject implements ValueLoadingCache<K, V> {

    public abstract static class SimpleForwardingLoadingCache<K, V> extends ForwardingLoadingCache<K, V> {
        public final ValueLoadingCache<K, V> delegate;

        public SimpleForwardingLoadingCache(ValueLoadingCache<K, V> valueLoadingCache) {
            this.delegate = Preconditions.checkNotNull(valueLoadingCache);
        }

        @Override
        public final ValueLoadingCache<K, V> delegate() {
            return this.delegate;
        }
    }

    @Override
    public V apply(K k) {
        return delegate().apply(k);
    }

    @Override
    @Unchecked
    public V get(K k) throws ExecutionException {
        return delegate().get(k);
    }

    @Override
    @Unchecked
    public ImmutableMap<K, V> getAll(Iterable<? extends K> iterable) throws ExecutionException {
        return delegate().getAll(iterable);
    }

    @Override
    @Unchecked
    public V getUnchecked(K k) {
        return delegate().getUnchecked(k);
    }

    @Override
    public void refresh(K k) {
        delegate().refresh(k);
    }

    /**
     * Each forwarding method calls this on every use, so a subclass may return a different cache
     * each time.
     */
    @Override
    public abstract ValueLoadingCache<K, V> delegate();
}
