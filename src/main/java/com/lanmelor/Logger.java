package com.lanmelor;

/**
 * The SDK's pluggable log sink (LogHelper holds the current one); log writes a debug line through
 * it.
 */
public interface Logger {
    /** Whether callers dump their extra debug detail (signature checks); off in this build. */
    boolean DEBUG = false;

    void debug(String msg);

    void debug(String msg, Throwable e);

    void info(String msg, Throwable e);

    void warning(String msg);

    void error(String msg, Throwable e);

    static void log(String msg) {
        LogHelper.debug(msg);
    }
}
