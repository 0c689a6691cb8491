package com.lanmelor;

/** Written from its callers. */

public class EntryInfo {
    public String title;
    public String imageUrl;
    public Object type;
    public int chapterSize;
}
