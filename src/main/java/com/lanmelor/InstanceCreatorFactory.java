package com.lanmelor;

import java.lang.reflect.Type;

/**
 * Builds instances through the instance creator registered for the exact type.
 */
public class InstanceCreatorFactory implements Supplier2<Object> {
    public final TypeAdapterProvider provider;
    public final Type type;

    public InstanceCreatorFactory(TypeAdapterProvider provider, Type type) {
        this.provider = provider;
        this.type = type;
    }

    @Override
    public Object get() {
        return provider.instanceCreators.get(type).createInstance(type);
    }
}
