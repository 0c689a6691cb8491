package com.lanmelor;

/** A book on the shelf as its callers name it: DownloadInfo's record (its toString says "OnlineBookInfo"). */

public class OnlineBookInfo extends com.lanmelor.DownloadInfo {
    public OnlineBookInfo() {
    }

    public OnlineBookInfo(app.ad.model2.BookInfo arg0) {
        super(arg0);
    }

    public OnlineBookInfo(long gid, int textSizeLevel, String novelName, long novelUpdateTime, String latestChapter, String coverUrl, long updateTime, String novelSrc, String cacheKey, boolean enabled, Float rating, String author, int status, String currentChapter, long syncTime, long accessTime, String downloadInfo, String extraInfo, String localPath, String fileName, String uid, String bookId, String version, String fileType, long modifyTime, String cuid, float progress) {
        super(gid, textSizeLevel, novelName, novelUpdateTime, latestChapter, coverUrl, updateTime, novelSrc, cacheKey, enabled, rating, author, status, currentChapter, syncTime, accessTime, downloadInfo, extraInfo, localPath, fileName, uid, bookId, version, fileType, modifyTime, cuid, progress);
    }

    public OnlineBookInfo(long gid, String latestChapter, long updateTime, String coverUrl) {
        super(gid, latestChapter, updateTime, coverUrl);
    }

    public OnlineBookInfo(long gid, String author, String latestChapter, long updateTime, String novelName, int contentType, String coverUrl, long syncTime, int status, String version, String fileType, long modifyTime, String extraInfo, float progress, String cacheKey, String tag) {
        super(gid, author, latestChapter, updateTime, novelName, contentType, coverUrl, syncTime, status, version, fileType, modifyTime, extraInfo, progress, cacheKey, tag);
    }

    public OnlineBookInfo(long gid, String coverUrl, String novelName, long novelUpdateTime, String latestChapter, long updateTime, String cacheKey, String novelSrc, long syncTime, long accessTime, int status, int textSizeLevel, String uid, String bookId, String downloadUrl, String version, String fileType, long modifyTime, String cuid, float progress, float rating, int contentType, String tag, String currentChapter, String author) {
        super(gid, coverUrl, novelName, novelUpdateTime, latestChapter, updateTime, cacheKey, novelSrc, syncTime, accessTime, status, textSizeLevel, uid, bookId, downloadUrl, version, fileType, modifyTime, cuid, progress, rating, contentType, tag, currentChapter, author);
    }

    public OnlineBookInfo(long gid, String coverUrl, String novelName, String latestChapter, long updateTime, String cacheKey, String novelSrc, long syncTime, long accessTime, int status, int textSizeLevel, int contentType, long fileSize, String currentChapter, long modifyTime, String cuid, float rating, String author, String tag) {
        super(gid, coverUrl, novelName, latestChapter, updateTime, cacheKey, novelSrc, syncTime, accessTime, status, textSizeLevel, contentType, fileSize, currentChapter, modifyTime, cuid, rating, author, tag);
    }

    public OnlineBookInfo(com.lanmelor.LocalBook arg0) {
    }

    public int shouldShowNew;
    public long lastReadTimeMs;
    public long operateTimeMs;
    public String cpSource;
    public String bookType;
    public String novelId;
    public String source;
    public String getBookFree() {
        return bookFree;
    }

    public org.json.JSONObject toExtraJson() {
        return null;
    }

    public CharSequence bookPath;
    public long downloadedTime;
    public Object readChapter;
    public int getType() {
        return type;
    }

    public com.lanmelor.OnlineBookInfo.ReadProgress readProgress;
    public Object readState;
    public Object updateState;
    public String extraData;
    public Object localChapterId;
    public Object rpsKey;
    public Object newChapterName;
    public Object updateTimeMs;
    public Object lastReadChapterId;
    public Object syncAction;
    public Object lastSyncTime;
    public Object lastReadTime;
    public Object currentChapterTitle;
    public String newChapter;
    public String offlineUrl;
    public String autoBuy;
    public long needNewTime;
    public String bookDownloadInfo;
    public String operation;
    /** The sign parameters a shelf record keeps in its cid (DownloadTaskManager.saveNewRecord). */
    public String getSignParams() {
        return cid;
    }

    public CharSequence chapterInfo;
    public Object flag;
    public int downloadStatus;
    public long lastAccessTime;
    public int payState;
    /** Bytes downloaded so far of a book being downloaded (its size is fileSize). */
    public long downloadedSize;
    public static class ReadProgress {
        public Object floatValue() {
            return null;
        }

    }

}
