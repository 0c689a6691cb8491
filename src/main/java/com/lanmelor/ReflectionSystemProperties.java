package com.lanmelor;

import java.lang.reflect.Method;

/**
 * Reads Android system properties through the hidden android.os.SystemProperties class.
 */
public class ReflectionSystemProperties {
    private Method getter;

    /**
     * The property's value, empty when it is not set; throws when the hidden class can't be reached.
     */
    public String get(String prop) throws Exception {
        if (getter == null) {
            getter = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
        }
        return (String) getter.invoke(null, prop);
    }
}
