package com.lanmelor;

/** Book names as they may stand in a file name or a reader title. */
public class FileNameHelper {

    /**
     * Replaces the characters a file name may not hold (\ / : * ? " < > |) and line breaks with
     * "_" and trims the name; null gives "".
     */
    public static String sanitizeName(String name) {
        if (name == null) {
            return "";
        }
        return name.replaceAll("[\\\\/:*?\"<>|\\r\\n]", "_").trim();
    }
}
