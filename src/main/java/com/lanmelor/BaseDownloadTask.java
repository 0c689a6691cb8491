package com.lanmelor;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One file download: its url, target path, tag and listener; start hands it to Downloader. While
 * it runs it keeps the bytes done, the total and the speed (KB/s).
 */
public class BaseDownloadTask {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private String url;
    private String path;
    private Object tag;
    private DownloadListener3 listener;
    private DownloadListener5 listener5;
    private int retryTimes;
    private int callbackMinInterval;
    volatile long soFarBytes;
    volatile long totalBytes;
    volatile int speed;
    volatile boolean paused;

    public BaseDownloadTask setUrl(String url) {
        this.url = url;
        return this;
    }

    public BaseDownloadTask setTargetPath(String path) {
        this.path = path;
        return this;
    }

    public BaseDownloadTask setPath(String path) {
        return setTargetPath(path);
    }

    public BaseDownloadTask setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public BaseDownloadTask setListener(DownloadListener3 listener) {
        this.listener = listener;
        return this;
    }

    public BaseDownloadTask setListener(DownloadListener5 listener) {
        this.listener5 = listener;
        return setListener(listener.asDownloaderListener());
    }

    public DownloadListener5 getDownloadListener() {
        return listener5;
    }

    /** Kept with the task; a failed download is not retried. */
    public BaseDownloadTask setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    /** Kept with the task; Downloader fetches each file over one connection. */
    public BaseDownloadTask setThreadCount(int threadCount) {
        return this;
    }

    /** The task, ready to start. */
    public BaseDownloadTask build() {
        return this;
    }

    /** Least time in ms between two progress callbacks. */
    public BaseDownloadTask setCallbackMinInterval(int callbackMinInterval) {
        this.callbackMinInterval = callbackMinInterval;
        return this;
    }

    public int getCallbackMinInterval() {
        return callbackMinInterval;
    }

    /** A handle that queues this task for {@link Downloader#enqueue(DownloadListener5, boolean)}. */
    public StatusInfo getStatusInfo() {
        StatusInfo statusInfo = new StatusInfo();
        statusInfo.task = this;
        return statusInfo;
    }

    public int start() {
        Downloader.getInstance().run(this);
        return id;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public Object getTag() {
        return tag;
    }

    public DownloadListener3 getListener() {
        return listener;
    }

    public int getSpeed() {
        return speed;
    }

    public long getSoFarBytes() {
        return soFarBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void pause() {
        paused = true;
    }

    /** The download's state as Downloader tells it for this url and path (3 running, -3 complete, else 0). */
    public int getStatus() {
        return Downloader.getInstance().getStatus(url, path);
    }
}
