/*
 * Emptiness checks where null and zero-length strings both count as empty; isNotEmpty is the exact
 * negation.
 */
package com.lanmelor;

public class StringUtils4 {
    public static boolean isEmpty(String str) {
        return str == null || str.length() <= 0;
    }

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }
}
