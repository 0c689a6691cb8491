package com.apm.applog;

/**
 * Stand-in for the APM applog SDK's logger hook (not served by any registry): takes each message
 * the SDK would log.
 */
public interface ILogger {
    void log(String msg, Throwable tr);
}
