package com.lanmelor;

/**
 * Normalizes a file name pattern: backslashes become forward slashes.
 */
public final class PatternEscaper {
    private PatternEscaper() {
    }

    public static String escape(String pattern) {
        if (pattern == null) {
            return null;
        }
        return pattern.replace('\\', '/');
    }
}
