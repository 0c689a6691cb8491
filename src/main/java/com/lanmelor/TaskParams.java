package com.lanmelor;

/**
 * One task for BackgroundExecutor: what to run and the name to run it under.
 */
public class TaskParams {
    public Runnable runnable;
    public String name;

    /** The argument is not used (BackgroundExecutor passes null). */
    public TaskParams(Object unused) {
    }
}
