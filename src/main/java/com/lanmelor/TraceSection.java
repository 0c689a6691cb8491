package com.lanmelor;

/**
 * One observer of the main looper's message dispatches (TraceHub): told when a dispatch begins
 * and ends, with the looper's log line, while it is enabled.
 */
public abstract class TraceSection {
    /** When the current dispatch began, in ms: the clock and the thread's CPU time (TraceHub sets both). */
    public static long dispatchTimeMillis;
    public static long dispatchThreadTimeMillis;
    /** Between dispatchBegin and dispatchEnd. */
    public boolean isDispatching;

    public abstract boolean isEnabled();

    public void dispatchBegin(String log) {
        isDispatching = true;
    }

    public void dispatchEnd(String log) {
        isDispatching = false;
    }
}
