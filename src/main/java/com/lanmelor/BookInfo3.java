package com.lanmelor;

/** Written from its callers. */

public class BookInfo3 {
    public String id;
    public String coverUrl;
    public CharSequence description;
    public String title;
    public String getWebParams() {
        return null;
    }

    public Object localChapterId;
    public Object lastReadChapterName;
    public Object lastReadTime;
    public Object chapterProgress;
    public Object operateTime;
    public Object status;
    public Object getTitle() {
        return null;
    }

    public Object bookProgress;
}
