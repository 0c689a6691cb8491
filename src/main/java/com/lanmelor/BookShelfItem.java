package com.lanmelor;

/** Written from its callers. */

public class BookShelfItem {
    public long updateTime;
    public long lastReadTime;
}
