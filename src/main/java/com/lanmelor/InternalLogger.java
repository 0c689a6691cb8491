package com.lanmelor;

import org.slf4j.helpers.Util;

/**
 * The logging library's own problems, reported on standard error.
 */
public final class InternalLogger {
    private InternalLogger() {
    }

    public static void report(String message, Throwable t) {
        Util.report(message, t);
    }

    public static void warn(String message) {
        Util.report(message);
    }
}
