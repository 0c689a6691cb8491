package com.lanmelor;

/**
 * Error status (level 2).
 */
public class ErrorLogEvent extends BaseException {

    public ErrorLogEvent(String message, Object origin) {
        super(2, message, origin);
    }

    public ErrorLogEvent(String message, Object origin, Throwable throwable) {
        super(2, message, origin, throwable);
    }
}
