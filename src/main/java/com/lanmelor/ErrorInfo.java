/*
 * Holds a download error's message plus an optional task and cause. The one-argument constructor
 * leaves task and cause null, and getError returns the cause.
 */
package com.lanmelor;

public class ErrorInfo {
    public Throwable cause = null;
    public String message = null;
    public BaseDownloadTask task = null;

    public ErrorInfo(String msg) {
        message = msg;
    }

    public ErrorInfo(String msg, BaseDownloadTask t, Throwable throwable) {
        message = msg;
        task = t;
        cause = throwable;
    }

    public Throwable getError() {
        return cause;
    }

    public String getMessage() {
        return message;
    }

    public BaseDownloadTask getTask() {
        return task;
    }
}
