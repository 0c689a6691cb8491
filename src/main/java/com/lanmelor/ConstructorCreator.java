package com.lanmelor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Builds instances through the type's no-argument constructor.
 */
public class ConstructorCreator implements Supplier2<Object> {
    public final Constructor<?> constructor;

    public ConstructorCreator(TypeAdapterProvider provider, Constructor<?> constructor) {
        this.constructor = constructor;
    }

    @Override
    public Object get() {
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
