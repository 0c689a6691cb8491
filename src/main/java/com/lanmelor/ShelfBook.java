package com.lanmelor;

/** Written from its callers. */

public class ShelfBook extends com.lanmelor.LocalBook {
    public String novelName;
    public String url;
    public String author;
    public float progress;
    public long id;
    public int statusCode;
    public long updateTime;
    public String remark;
    public String latestChapter;
    public int newFlag;
    public long downloadId;
    public int type;
    public String novelSrc;
    public String readPosition;
    public String currentCid;
    public String currentChapter;
    public long fileSize;
    public long lastUpdate;
    public String bookInfoJson;
}
