package com.hz.lib.xutil.common;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class ObjectUtils {

    public static <T> T cast(Object object, Class<T> cls) {
        return cls.isInstance(object) ? cls.cast(object) : null;
    }
}
