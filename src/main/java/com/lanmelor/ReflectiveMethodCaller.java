/*
 * Creates instances by calling a stored Method with a null receiver, passing the requested class
 * and Object.class, after checkInstantiable has checked the type. The unchecked cast relies on the
 * method returning that type.
 */
package com.lanmelor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Uses a reflective method to perform the instantiation.
 */
public final class ReflectiveMethodCaller extends ClassInstantiator {
    public final Method method;

    public ReflectiveMethodCaller(Method method) {
        this.method = method;
    }

    @Override
    public <T> T newInstance(Class<T> rawType) throws IllegalAccessException, InvocationTargetException {
        checkInstantiable(rawType);
        return (T) method.invoke(null, rawType, Object.class);
    }
}
