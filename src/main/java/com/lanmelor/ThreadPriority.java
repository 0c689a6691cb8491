package com.lanmelor;

/**
 * Thread priorities for the task priority levels of the elastic task pool, from the most urgent
 * to background work. HIGH and LOW are chosen (between the Thread constants); no caller shows them.
 */
public final class ThreadPriority {
    public static final int IMMEDIATE = Thread.MAX_PRIORITY;
    public static final int HIGH = 7;
    public static final int NORMAL = Thread.NORM_PRIORITY;
    public static final int LOW = 3;
    public static final int BACKGROUND = Thread.MIN_PRIORITY;

    private ThreadPriority() {
    }
}
