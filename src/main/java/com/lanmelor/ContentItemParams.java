package com.lanmelor;

/** Written from its callers. */

public class ContentItemParams extends com.lanmelor.LocalBook {
    public ContentItemParams() {
    }

    /** A type-0 shelf row, its columns in the order BookDatabase2 reads them (as BookRecord). */
    public ContentItemParams(long id, int type, String novelName, long needNewTime, String latestChapter,
                      String coverUrl, long updateTime, String readPosition, boolean isRead,
                      Float viewProgress, String author, int needNew, long readTime, long accessTime,
                      String downloadInfo, String lastCid, String lastChapter, String attachment, String cid,
                      String sourceUrl, String url, String operateStatus, long operateTime, String currentCid,
                      float chapterProgress) {
        this.id = id;
        this.gid = id;
        this.type = type;
        this.novelName = novelName;
        this.needNewTime = needNewTime;
        this.latestChapter = latestChapter;
        this.coverUrl = coverUrl;
        this.updateTime = updateTime;
        this.readPosition = readPosition;
        this.isRead = isRead;
        this.viewProgress = viewProgress;
        this.author = author;
        this.needNew = needNew;
        this.readTime = readTime;
        this.accessTime = accessTime;
        this.downloadInfo = downloadInfo;
        this.lastCid = lastCid;
        this.lastChapter = lastChapter;
        this.attachment = attachment;
        this.cid = cid;
        this.sourceUrl = sourceUrl;
        this.url = url;
        this.operateStatus = operateStatus;
        this.operateTime = operateTime;
        this.currentCid = currentCid;
        this.chapterProgress = chapterProgress;
    }

    /** The row's file path, total size, segment status and last read time; its other columns are the inherited record fields. */
    public String bookPath;
    public long totalSize;
    public int segStatus;
    public long lastRead;
}
