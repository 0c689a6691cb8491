package com.lanmelor;

/**
 * Forwards messages to a callback, if one is set.
 */
public final class LogForwarder {
    public final LogCallback logger;

    public LogForwarder(LogCallback logger) {
        this.logger = logger;
    }

    public void log(String message) {
        // With a null callback, log does nothing.
        LogCallback callback = logger;
        if (callback != null) {
            callback.callback(message);
        }
    }
}
