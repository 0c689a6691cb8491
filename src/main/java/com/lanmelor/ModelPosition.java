package com.lanmelor;

/** Written from its callers. */

public class ModelPosition {
    public int chapterIndex;
    public String paragraphId;
}
