package com.lanmelor;

/**
 * Receives the reader's statistic events: a tag, an event code and its arguments.
 */
public interface StatLogger {
    void record(long tag, int code, Object... args);
}
