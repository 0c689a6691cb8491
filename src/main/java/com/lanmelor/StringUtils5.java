package com.lanmelor;

/** Written from its callers. */

public class StringUtils5 {
    public static String sanitizeFileName(String arg0) {
        return null;
    }

}
