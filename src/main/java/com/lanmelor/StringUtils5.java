package com.lanmelor;

/** Written from its callers. */

public class StringUtils5 {
    public static String sanitizeFileName(String arg0) {
        return null;
    }

    public static Object normalizeTitle(String arg0) {
        return null;
    }

    public static Object getTypeCode(Object arg0, String arg1) {
        return null;
    }

}
