package com.lanmelor;

/**
 * The future base of the chainable futures; Guava's AbstractFuture does the work, so this only
 * holds the marker its trusted subclasses carry.
 */
public final class BaseFuture {
    private BaseFuture() {
    }

    /**
     * Marks a future whose get, cancel and listener methods are the base's own, final ones.
     */
    public interface FutureHandle<V> extends ListenableFuture<V> {
    }
}
