package com.lanmelor;

public class ParseUtils {

    /**
     * The int the text holds, or defaultValue when it is null, empty or not a number.
     */
    public static int parseInt(String text, int defaultValue) {
        if (text == null || text.isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
