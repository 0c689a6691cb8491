/*
 * Static helper that returns the throwable held by a ResultWrapper.
 */
package com.lanmelor;

public final class ErrorUtils {
    public static Throwable unwrapThrowable(ResultWrapper call) {
        return call.getThrowable();
    }
}
