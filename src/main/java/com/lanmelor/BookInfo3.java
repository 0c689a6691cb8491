package com.lanmelor;

/** Written from its callers. */

public class BookInfo3 {
    public String id;
    public String coverUrl;
    public CharSequence description;
    public String title;
    /** The reader's web params JSON, kept in coverUrl by the sync tasks. */
    public String getWebParams() {
        return coverUrl;
    }

    public Object localChapterId;
    public Object lastReadChapterName;
    public Object lastReadTime;
    public Object chapterProgress;
    public Object operateTime;
    public Object status;
    /** The operate status, kept in title by the sync tasks. */
    public String getTitle() {
        return title;
    }

    public Object bookProgress;
}
