package com.lanmelor;

/** Written from its callers. */

public class StringUtils5 {
    public static String sanitizeFileName(String arg0) {
        return FileNameHelper.sanitizeName(arg0);
    }

    /** The file extension of a download's title, lower case ("" for none). */
    public static String normalizeTitle(String arg0) {
        if (arg0 == null) {
            return "";
        }
        int dot = arg0.lastIndexOf('.');
        return dot < 0 ? "" : arg0.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }

    /** File category of an extension and mime type: 6 for a text book, 0 for anything else. */
    public static int getTypeCode(String arg0, String arg1) {
        if ("txt".equals(arg0) || (arg1 != null && arg1.startsWith("text/plain"))) {
            return 6;
        }
        return 0;
    }

}
