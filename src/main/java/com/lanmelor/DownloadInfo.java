/*
 * Holds one book record that mixes fields inherited from BookInfo2 (gid, cover, chapters,
 * progress, cacheKey and the like) with the download and shelf columns declared here. Each
 * constructor fills a different subset of fields and leaves the rest at Java defaults.
 * Constructors without a contentType parameter set it to 1, and those with one end with the
 * caller's value. The BookInfo copy constructor stops early when the id can't be parsed. toString
 * prints a fixed set of fields under an "OnlineBookInfo" label, and getCid writes a default back
 * into the field when it is read.
 */
package com.lanmelor;

import app.ad.model2.BookInfo;

public class DownloadInfo extends BookInfo2 {
    /**
     * Only the toString output reads this here; no constructor sets it.
     */
    public long responseTime;
    public String remark;
    /**
     * 1 unless a constructor that takes a contentType argument supplies another value.
     */
    public int contentType;
    public String novelSrc;
    public String currentChapter;
    /**
     * Set only by the constructors that take a tag argument.
     */
    public String tag;
    /**
     * Set only by the constructor that also fills id.
     */
    public String downloadUrl;

    // Columns of the shelf and download tables that BookDatabase2 reads into a record.
    public long id;
    public long downloadId;
    public int type;
    public int booktype;
    public String txtId;
    public String sourceUrl;
    public String url;
    public String cid;
    public String bookName;
    public String bookAuthor;
    public String bookCoverUrl;
    public String bookFree;
    public String bookNewChapter;
    public long bookAccessTime;
    public long bookReadTime;
    public long bookUpdateTime;
    public int bookNeedNew;
    public long bookNeedNewTime;
    public int needNew;
    public String currentCid;
    public String lastCid;
    public String lastChapter;
    public String lastOfflineChapter;
    public String viewPosition;
    public String readPosition;
    public float viewProgress;
    public float chapterProgress;
    public long readTime;
    public boolean isRead;
    public String operateStatus;
    public long operateTime;
    public String attachment;
    /** 1 once a server sync put the book on the shelf / recorded its type tip (ColorResolver). */
    public int shelfState;
    public int synced;
    /** Set by the shelf's remove-book command: not deleted (0), from the personal shelf (2). */
    public int deleted;
    public int sourceType;

    /**
     * Copies from an app BookInfo only when parseLongSafe turns its gid string into a value above
     * zero. For gid "42", bookId "b1" and chapterId "7", the result has gid 42, syncTime set to
     * now, and cacheKey "rps:b1_7".
     */
    public DownloadInfo(BookInfo bookInfo) {
        this.contentType = 1;
        long id = NovelUtility.parseLongSafe(bookInfo.gid);
        // A zero or negative id returns before any copying, so the record keeps gid 0 and only
        // contentType is set.
        if (id <= 0) {
            return;
        }
        this.gid = id;
        this.cuid = bookInfo.cuid;
        this.currentChapter = bookInfo.currentChapter;
        this.syncTime = System.currentTimeMillis();
        this.progress = bookInfo.progress;
        this.rating = bookInfo.rating;
        // The key joins bookId and chapterId as they are, so a null id gives text like
        // "rps:null_7".
        this.cacheKey = "rps:" + bookInfo.bookId + "_" + bookInfo.chapterId;
    }

    @Override
    public String toString() {
        // Only inherited display fields plus novelSrc, responseTime and contentType appear; shelf
        // columns such as id, deleted or readPosition are left out, and null fields print as
        // "null".
        return "OnlineBookInfo:[" + ("gid=" + this.gid) + ", AccessTime=" + this.accessTime + ", LatestChapter=" + this.latestChapter + ", CurrentChapter=" + this.currentChapter + ", Author=" + this.author + ", DownloadInfo=" + this.downloadInfo + ", NovelName=" + this.novelName + ", NovelSrc=" + this.novelSrc + ", NovelUpdateTime=" + this.novelUpdateTime + ", ResponseTime=" + this.responseTime + ", UpdateTime=" + this.updateTime + ", CoverUrl=" + this.coverUrl + ", contentType=" + this.contentType + "]";
    }

    /**
     * Leaves every field at its Java default except contentType.
     */
    public DownloadInfo() {
        this.contentType = 1;
    }

    /**
     * Copies each argument into the field of the same name; id, tag and downloadUrl stay unset.
     */
    public DownloadInfo(long gid, int textSizeLevel, String novelName, long novelUpdateTime, String latestChapter, String coverUrl, long updateTime, String novelSrc, String cacheKey, boolean enabled, Float rating, String author, int status, String currentChapter, long syncTime, long accessTime, String downloadInfo, String extraInfo, String localPath, String fileName, String uid, String bookId, String version, String fileType, long modifyTime, String cuid, float progress) {
        this.contentType = 1;
        this.gid = gid;
        this.textSizeLevel = textSizeLevel;
        this.novelName = novelName;
        this.novelUpdateTime = novelUpdateTime;
        this.latestChapter = latestChapter;
        this.coverUrl = coverUrl;
        this.updateTime = updateTime;
        this.novelSrc = novelSrc;
        this.cacheKey = cacheKey;
        this.enabled = enabled;
        this.rating = rating;
        this.author = author;
        this.status = status;
        this.currentChapter = currentChapter;
        this.syncTime = syncTime;
        this.accessTime = accessTime;
        this.downloadInfo = downloadInfo;
        this.extraInfo = extraInfo;
        this.localPath = localPath;
        this.fileName = fileName;
        this.uid = uid;
        this.bookId = bookId;
        this.version = version;
        this.fileType = fileType;
        this.modifyTime = modifyTime;
        this.cuid = cuid;
        this.progress = progress;
    }

    /**
     * Minimal record with only the refresh-related values: gid, latest chapter, update time and
     * cover.
     */
    public DownloadInfo(long gid, String latestChapter, long updateTime, String coverUrl) {
        this.contentType = 1;
        this.gid = gid;
        this.latestChapter = latestChapter;
        this.updateTime = updateTime;
        this.coverUrl = coverUrl;
    }

    /**
     * Sets no contentType default; the argument is written as given, so passing 0 leaves 0.
     */
    public DownloadInfo(long gid, String author, String latestChapter, long updateTime, String novelName, int contentType, String coverUrl, long syncTime, int status, String version, String fileType, long modifyTime, String extraInfo, float progress, String cacheKey, String tag) {
        this.gid = gid;
        this.author = author;
        this.latestChapter = latestChapter;
        this.updateTime = updateTime;
        this.novelName = novelName;
        this.contentType = contentType;
        this.coverUrl = coverUrl;
        this.syncTime = syncTime;
        this.status = status;
        this.version = version;
        this.fileType = fileType;
        this.modifyTime = modifyTime;
        this.extraInfo = extraInfo;
        this.progress = progress;
        this.cacheKey = cacheKey;
        this.tag = tag;
    }

    public DownloadInfo(long gid, String coverUrl, String novelName, long novelUpdateTime, String latestChapter, long updateTime, String cacheKey, String novelSrc, long syncTime, long accessTime, int status, int textSizeLevel, String uid, String bookId, String downloadUrl, String version, String fileType, long modifyTime, String cuid, float progress, float rating, int contentType, String tag, String currentChapter, String author) {
        // Overwritten below by the contentType argument, so the caller's value is the one that
        // remains.
        this.contentType = 1;
        this.gid = gid;
        this.id = gid; // the shelf's record id, by which queryBooksById keys the records
        this.coverUrl = coverUrl;
        this.novelName = novelName;
        this.novelUpdateTime = novelUpdateTime;
        this.latestChapter = latestChapter;
        this.updateTime = updateTime;
        this.cacheKey = cacheKey;
        this.novelSrc = novelSrc;
        this.syncTime = syncTime;
        this.accessTime = accessTime;
        this.status = status;
        this.textSizeLevel = textSizeLevel;
        this.uid = uid;
        this.bookId = bookId;
        this.downloadUrl = downloadUrl;
        this.version = version;
        this.fileType = fileType;
        this.modifyTime = modifyTime;
        this.cuid = cuid;
        this.progress = progress;
        this.rating = rating;
        this.contentType = contentType;
        this.tag = tag;
        this.currentChapter = currentChapter;
        this.author = author;
    }

    /**
     * The only constructor that sets fileSize; it takes contentType directly and sets neither id
     * nor downloadUrl.
     */
    public DownloadInfo(long gid, String coverUrl, String novelName, String latestChapter, long updateTime, String cacheKey, String novelSrc, long syncTime, long accessTime, int status, int textSizeLevel, int contentType, long fileSize, String currentChapter, long modifyTime, String cuid, float rating, String author, String tag) {
        this.gid = gid;
        this.coverUrl = coverUrl;
        this.novelName = novelName;
        this.latestChapter = latestChapter;
        this.updateTime = updateTime;
        this.cacheKey = cacheKey;
        this.novelSrc = novelSrc;
        this.syncTime = syncTime;
        this.accessTime = accessTime;
        this.status = status;
        this.textSizeLevel = textSizeLevel;
        this.contentType = contentType;
        this.fileSize = fileSize;
        this.currentChapter = currentChapter;
        this.modifyTime = modifyTime;
        this.cuid = cuid;
        this.rating = rating;
        this.author = author;
        this.tag = tag;
    }

    /** Replaces a null or empty cid with "0" and stores it, as BaseBookInfo.getCid does. */
    public String getCid() {
        // Because the default is stored, later direct reads of the cid field also see "0", not
        // only callers of this method.
        if (android.text.TextUtils.isEmpty(this.cid)) {
            this.cid = "0";
        }
        return this.cid;
    }

    @Override
    public String getCurrentChapter() {
        return this.currentChapter;
    }
}
