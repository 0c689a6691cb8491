package com.lanmelor;

import java.lang.reflect.Method;

/**
 * Calls methods by name through reflection; failures are swallowed and give null.
 */
public final class ReflectionInvoker {
    private ReflectionInvoker() {
    }

    /**
     * Calls the public no-argument method {@code methodName} on {@code target}.
     */
    public static Object invoke(Object target, String methodName) {
        if (target == null) {
            return null;
        }
        try {
            Method method = target.getClass().getMethod(methodName);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calls the static method of the class named {@code className} that takes a String path
     * followed by {@code args} (for android.os.FileUtils: setPermissions(path, mode, uid, gid)).
     */
    public static Object invoke(String className, String path, Object[] args) {
        try {
            Class<?> cls = Class.forName(className);
            for (Method method : cls.getDeclaredMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (types.length == args.length + 1 && types[0] == String.class
                        && java.lang.reflect.Modifier.isStatic(method.getModifiers())) {
                    Object[] all = new Object[types.length];
                    all[0] = path;
                    System.arraycopy(args, 0, all, 1, args.length);
                    method.setAccessible(true);
                    return method.invoke(null, all);
                }
            }
        } catch (Exception e) {
            // not available on this platform
        }
        return null;
    }
}
