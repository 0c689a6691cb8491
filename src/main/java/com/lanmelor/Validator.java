package com.lanmelor;

public interface Validator {
    boolean isValid(String value);

    /** The message with its arguments filled in (FileDownloadLogger). */
    static String formatString(String format, Object... args) {
        return String.format(java.util.Locale.ENGLISH, format, args);
    }
}
