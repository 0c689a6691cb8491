/*
 * Book record entity extending LocalBook. Its all-argument constructor copies each value straight
 * into the inherited fields, with no validation or conversion. The no-argument constructor leaves
 * every field at its default for later filling.
 */
package com.lanmelor;

/**
 * 书籍记录实体
 */
public class BookRecord extends LocalBook {

    /** The book's local file, set by the shelf before it opens the book. */
    public String mOfflinePath;

    // 空参构造
    public BookRecord() {
        // All fields keep their inherited defaults until the caller assigns them.
        super();
    }

    // 全参构造
    // The arguments come in the order BookDatabase2 reads the shelf columns (as the DownloadInfo rows).
    public BookRecord(long id, int type, String novelName, long needNewTime, String latestChapter,
                      String coverUrl, long updateTime, String readPosition, boolean isRead,
                      Float viewProgress, String author, int needNew, long readTime, long accessTime,
                      String downloadInfo, String lastCid, String lastChapter, String attachment, String cid,
                      String sourceUrl, String url, String operateStatus, long operateTime, String currentCid,
                      float chapterProgress) {
        // The same id is stored as both id and gid, so the two always agree for records built this
        // way.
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
        // viewProgress is a boxed Float and may be null; chapterProgress is a primitive float and
        // always has a value.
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
}
