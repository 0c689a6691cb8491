package com.lanmelor;

import java.lang.reflect.AccessibleObject;

/**
 * Makes reflected members usable regardless of their access modifiers.
 */
public abstract class AccessibleObjectHandler {
    public abstract void makeAccessible(AccessibleObject object);
}
