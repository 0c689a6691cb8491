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

    public DownloadRequest request;

    /** The book is on a free trial (e.g. seven days free). */
    public boolean isTrial;

}
