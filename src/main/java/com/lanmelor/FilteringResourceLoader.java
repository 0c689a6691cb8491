/*
 * Wraps another ResourceLoader and throws IllegalStateException for names whose resolved type has
 * ordinal 0 or 1. Any other name goes to the delegate unchanged.
 */
package com.lanmelor;

import java.io.InputStream;

import resource.loader.scheme.ResourceTypeResolver;

/**
 * 资源型过滤器
 */
public class FilteringResourceLoader implements ResourceLoader {
    public final ResourceLoader delegate;

    public FilteringResourceLoader(ResourceLoader loader) {
        this.delegate = loader;
    }

    @Override
    public InputStream openStream(String resourceName, Object caller) {
        // The first two resource types are refused
        int ordinal = ResourceTypeResolver.resolve(resourceName).ordinal();
        // The check runs first, so a refused name never reaches the wrapped loader.
        if (ordinal == 0 || ordinal == 1) {
            throw new IllegalStateException();
        }

        return delegate.openStream(resourceName, caller);
    }
}
