package com.lanmelor;

/**
 * One status message of a logging context: level (0 info, 1 warn, 2 error), text, origin and
 * an optional throwable.
 */
public interface LogEvent3 {
    int getLevel();

    String getMessage();

    Object getOrigin();

    Throwable getThrowable();

    long getTimestamp();
}
