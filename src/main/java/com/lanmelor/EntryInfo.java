package com.lanmelor;

/** Written from its callers. */

public class EntryInfo {
    public String title;
    public String imageUrl;
    public int type;
    public int chapterSize;
}
