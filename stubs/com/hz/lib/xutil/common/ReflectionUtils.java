package com.hz.lib.xutil.common;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class ReflectionUtils {

    public static Object newInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
