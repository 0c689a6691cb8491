package com.lanmelor;

/** Written from its callers. */

public class NovelBookShelfItemInfo {
    public static int readType;
    public static long downloadId;
    public String url;
    public String sourceUrl;
    public Object lastChapter;
    public Object downing;
    public boolean gid;
}
