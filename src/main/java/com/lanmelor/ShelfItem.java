package com.lanmelor;

/** Written from its callers. */

public class ShelfItem extends com.lanmelor.BookShelfItemInfo {
    public long bookId;
    public int kind;
    public CharSequence chapterInfo;
    public String title;
    public Object updateTime;
    public String readPosition;
    public long mReadTime;
    public static class ChapterInfo {
    }

}
