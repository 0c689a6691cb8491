package com.lanmelor;

import java.lang.reflect.Type;

/**
 * Builds instances through the instance creator registered for the type's raw class.
 */
public class RawTypeCreator implements Supplier2<Object> {
    public final TypeAdapterProvider provider;
    public final Type type;

    public RawTypeCreator(TypeAdapterProvider provider, Type type) {
        this.provider = provider;
        this.type = type;
    }

    @Override
    public Object get() {
        return provider.instanceCreators.get(TypeResolver.getRawType(type)).createInstance(type);
    }
}
