package com.lanmelor;

/**
 * Information status (level 0).
 */
public class DebugLogEvent extends BaseException {

    public DebugLogEvent(String message, Object origin) {
        super(0, message, origin);
    }

    public DebugLogEvent(String message, Object origin, Throwable throwable) {
        super(0, message, origin, throwable);
    }
}
