package com.lanmelor;

/** Written from its callers. */

public class OfflineBookInfo {
    public String url;
    public String novelName;
    public long id;
    public long downloadId;
    public long fileSize;
    public int newFlag;
    public Object type;
    public long updateTime;
    public long lastUpdate;
    public int downloadedSize;
    public int segStatus;
    public long lastRead;
    public String latestChapter;
    public String readPosition;
    public String bookPath;
    public int downloadStatus;
    public boolean totalSize;
}
