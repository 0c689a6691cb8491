package com.lanmelor;

/**
 * Plain mutable holder. Strings and references start null, byte counts at 0 and flags at false.
 */
public class DownloadTaskInfo {

    public String taskKey;
    public String url;
    public String fileName;
    public String filePath;
    public String title;
    public String description;
    public String mimeType;
    public String referer;
    public String checksum;

    public long downloadedBytes;
    public long totalBytes;

    public boolean completed;
    public boolean cancelled;
    public boolean resumable;

    public DownloadConfig config;
    public ProgressCallback progressListener;
    /** The membership-plus (VIP) state of the book-free answer (BookFreeRequest). */
    public VipInfo vipInfo;

    public DownloadRequest request;

    /** The book is on a free trial (e.g. seven days free). */
    public boolean isTrial;

    /** The book-free answer (BookFreeRequest): free-for-now end time, seven-day and guest-day offers. */
    public String endTime;
    public boolean in7DaysFree;
    public String txtProfix;
    public boolean isGot;
    public String titleText;
    public String imgUrl;
    public String desc;

}
