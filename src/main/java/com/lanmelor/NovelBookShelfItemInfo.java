package com.lanmelor;

/**
 * One row of the bookshelf list: a downloaded or online book with its texts, ids, download state
 * and progress, as the shelf manager builds it from the book records.
 */
public class NovelBookShelfItemInfo {
    public String url;
    public String title;
    public String subtitle;
    /** Update time, progress or state text shown under the title. */
    public String timeText;
    public String speedText;
    public boolean isNew;
    public long gid;
    public long downloadId;
    public long size;
    /** 1 while the book is downloading, else 0. */
    public int downloadState;
    public boolean hasDownload;
    /** Download percent, -1 when not downloading. */
    public int percent;
    public int readType;
    public long lastUpdate;
    public String currentChapter;
    public String remark;
    public String author;
    public String bookInfoJson;
    public int status;
    public float progress;
    public long updateTime;
    public String currentCid;
    public String novelSrc;
    public String statusRaw;
    public String chapterCount;
    public String lastChapterIndex;
    public String readPosition;
    public String sourceUrl;
    public String lastChapter;
    public boolean downing;

    public NovelBookShelfItemInfo(String url, String title, String subtitle, String timeText, String speedText,
            boolean isNew, long gid, long downloadId, long size, int downloadState, boolean hasDownload,
            int percent, int readType, long lastUpdate) {
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
        this.timeText = timeText;
        this.speedText = speedText;
        this.isNew = isNew;
        this.gid = gid;
        this.downloadId = downloadId;
        this.size = size;
        this.downloadState = downloadState;
        this.hasDownload = hasDownload;
        this.percent = percent;
        this.readType = readType;
        this.lastUpdate = lastUpdate;
    }

    public NovelBookShelfItemInfo(String url, String title, String subtitle, String timeText, String speedText,
            boolean isNew, long gid, long downloadId, long size, int downloadState, boolean hasDownload,
            int percent, int readType, long lastUpdate, String currentChapter, String remark, String author,
            String bookInfoJson, int status, float progress, long updateTime, String currentCid, String novelSrc,
            String statusRaw, String chapterCount, String lastChapterIndex, String readPosition) {
        this(url, title, subtitle, timeText, speedText, isNew, gid, downloadId, size, downloadState, hasDownload,
                percent, readType, lastUpdate);
        this.currentChapter = currentChapter;
        this.remark = remark;
        this.author = author;
        this.bookInfoJson = bookInfoJson;
        this.status = status;
        this.progress = progress;
        this.updateTime = updateTime;
        this.currentCid = currentCid;
        this.novelSrc = novelSrc;
        this.statusRaw = statusRaw;
        this.chapterCount = chapterCount;
        this.lastChapterIndex = lastChapterIndex;
        this.readPosition = readPosition;
    }
}
