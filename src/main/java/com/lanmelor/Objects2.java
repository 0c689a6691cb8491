package com.lanmelor;

import java.util.Arrays;

/**
 * Null-safe equality and hash codes over several values.
 */
public final class Objects2 {
    private Objects2() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
