package com.lanmelor;

/**
 * A log file of this process kept by the host, which LogReader reads in place of a logcat dump.
 */
public interface LogSource {
    /** Path of the log file. */
    String getLogPath();
}
