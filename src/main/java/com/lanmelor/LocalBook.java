package com.lanmelor;

/** Written from its callers. */

public class LocalBook extends com.lanmelor.OnlineBookInfo {
    public LocalBook(long gid, int textSizeLevel, String novelName, long novelUpdateTime, String latestChapter, String coverUrl, long updateTime, String novelSrc, String cacheKey, boolean enabled, Float rating, String author, int status, String currentChapter, long syncTime, long accessTime, String downloadInfo, String extraInfo, String localPath, String fileName, String uid, String bookId, String version, String fileType, long modifyTime, String cuid, float progress) {
        super(gid, textSizeLevel, novelName, novelUpdateTime, latestChapter, coverUrl, updateTime, novelSrc, cacheKey, enabled, rating, author, status, currentChapter, syncTime, accessTime, downloadInfo, extraInfo, localPath, fileName, uid, bookId, version, fileType, modifyTime, cuid, progress);
    }

    public LocalBook() {
    }

    public LocalBook(app.ad.model2.BookInfo bookInfo) {
        super(bookInfo);
    }

    public int newFlag;
    public String getExtraJson() {
        return null;
    }

    public int lastReadTimeMillis;
    public String imageUrl;
    public int operateTimeMillis;
    public org.json.JSONObject toExtraJson() {
        return null;
    }

    public reader.model.ChapterComponent state;
    public Object lastChapterId;
    public Object logo;
    public Object bookProgress;
    public int rawType;
    public Object deadline;
    /** The sign parameters a shelf record keeps in its cid (DownloadTaskManager.saveNewRecord). */
    public String getSignParams() {
        return cid;
    }

    public Object getLocalExtra() {
        return null;
    }

}
