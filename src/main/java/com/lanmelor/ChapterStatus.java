package com.lanmelor;

/** Written from its callers. */

public class ChapterStatus {
    public Object adStatus;
}
