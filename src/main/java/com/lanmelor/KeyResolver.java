package com.lanmelor;

import org.slf4j.MDC;

/**
 * Looks a key up in the calling thread's diagnostic context.
 */
public final class KeyResolver {

    private KeyResolver() {
    }

    /**
     * The value stored under the key for this thread, or null.
     */
    public static String resolve(String key) {
        return key == null ? null : MDC.get(key);
    }
}
