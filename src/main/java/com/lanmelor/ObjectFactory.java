package com.lanmelor;

import vendor.lib.core.internal.reflect.types.Container;

/**
 * Supplier that ignores its provider argument and returns a new, empty Container on every get()
 * call.
 */
public class ObjectFactory implements Supplier2<Object> {
    public ObjectFactory(TypeAdapterProvider provider) {
    }

    /**
     * @return 返回新的Container对象
     */
    @Override
    public Object get() {
        return new Container<>();
    }
}
