package com.lanmelor;

import java.lang.reflect.Method;

/**
 * Calls hidden static framework methods by name.
 */
public final class ReflectionHelper2 {
    private ReflectionHelper2() {
    }

    /**
     * Calls the static method of the class whose parameter count matches args; returns its result,
     * or null when the class or method is missing or the call fails.
     */
    public static Object invokeStatic(String className, String methodName, Object[] args) {
        try {
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
