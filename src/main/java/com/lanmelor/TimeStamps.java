package com.lanmelor;

/**
 * Abstract base that holds four public long time fields for subclasses to set and read.
 */
public abstract class TimeStamps {

    public long startTime;
    public long endTime;
    public long updatedTime;
    public long pausedTime;
}
