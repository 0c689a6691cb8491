package com.lanmelor;

/**
 * A thread's stack as text, one "at frame" line per element.
 */
public final class StackTraceFormatter2 {
    private StackTraceFormatter2() {
    }

    public static String formatStackTrace(StackTraceElement[] stackTrace) {
        StringBuilder builder = new StringBuilder();
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                builder.append("\tat ").append(element).append('\n');
            }
        }
        return builder.toString();
    }
}
