/*
 * ClassInstantiator whose newInstance always throws UnsupportedOperationException naming the
 * requested class.
 */
package com.lanmelor;

public final class UnsupportedAllocator extends ClassInstantiator {
    @Override
    public <T> T newInstance(Class<T> cls) {
        throw new UnsupportedOperationException(StringUtils3.concat("Cannot allocate ", cls));
    }
}
