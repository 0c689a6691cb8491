package com.lanmelor;

/**
 * Small string checks.
 */
public class StringHelper {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
