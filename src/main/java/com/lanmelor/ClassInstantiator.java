/*
 * Base for strategies that create objects of a given class, with a shared guard that rejects types
 * that cannot be instantiated.
 */
package com.lanmelor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

/**
 * Class instantiator.
 */
public abstract class ClassInstantiator {

    /** Checks if {@code clazz} is instantiable. If not, throws {@link UnsupportedOperationException} */
    public static void checkInstantiable(Class<?> clazz) {
        int modifiers = clazz.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + clazz.getName());
        }
        // Interfaces also carry the abstract modifier, so the interface check above must come
        // first for them to get their own message.
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + clazz.getName());
        }
    }

    public abstract <T> T newInstance(Class<T> clazz) throws IllegalAccessException, InvocationTargetException;
}
