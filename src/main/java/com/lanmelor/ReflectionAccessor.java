package com.lanmelor;

import java.lang.reflect.AccessibleObject;

/**
 * Makes reflected constructors, fields and methods accessible.
 */
public class ReflectionAccessor {
    public static final ReflectionAccessor INSTANCE = new ReflectionAccessor();

    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
