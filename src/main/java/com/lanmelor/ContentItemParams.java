package com.lanmelor;

/** Written from its callers. */

public class ContentItemParams extends com.lanmelor.LocalBook {
    public long id;
    public String bookPath;
    public long downloadId;
    public Object viewProgress;
    public Object readPosition;
    public String author;
    public CharSequence url;
    public Object latestChapter;
    public Object novelUpdateTime;
    public Object updateTime;
    public Object lastCid;
    public Object downloadInfo;
    public Object needNew;
    public Object currentChapter;
    public Object readTime;
    public Object accessTime;
    public Object type;
    public Object cid;
    public String sourceUrl;
    public Object coverUrl;
    public Object operateStatus;
    public Object operateTime;
    public Object currentCid;
    public Object chapterProgress;
    public Object downloadedSize;
    public Object totalSize;
    public Object novelName;
    public Object downloadedTime;
    public Object downloadStatus;
    public Object segStatus;
    public Object lastRead;
}
