package com.lanmelor;

/**
 * Static helpers shared across the app.
 */
public final class BlurUtils {
    private BlurUtils() {
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
