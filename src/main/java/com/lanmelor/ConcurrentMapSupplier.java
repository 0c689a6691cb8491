/*
 * Hands out a new, empty ConcurrentHashMap on each get; the constructor ignores its provider.
 */
package com.lanmelor;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentMapSupplier implements Supplier2<Object> {
    public ConcurrentMapSupplier(TypeAdapterProvider provider) {
    }

    @Override
    public Object get() {
        return new ConcurrentHashMap<>();
    }
}
