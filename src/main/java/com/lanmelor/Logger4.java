/*
 * Logging contract with info, warn and error levels, warn and error optionally taking a throwable,
 * plus a settable context host and settings.
 */
package com.lanmelor;

public interface Logger4 {
    ScheduledTaskHost getContext();
    void setContext(ScheduledTaskHost context);
    void setSettings(LogEvent3 settings);
    void warn(String message);
    void error(String message);
    void info(String message);
    void warn(String message, Throwable throwable);
    void error(String message, Throwable throwable);
    void logThrowable(String message, Throwable throwable);
}
