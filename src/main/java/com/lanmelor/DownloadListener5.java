package com.lanmelor;

/**
 * Only pending, block read, progress, paused, finish and cancel must be implemented; the other
 * callbacks do nothing by default.
 */
public abstract class DownloadListener5 {

    public abstract void onPending(BaseDownloadTask task);

    public void onStart(BaseDownloadTask task) throws Throwable {
    }

    public abstract void onBlockRead(BaseDownloadTask task, int soFar, int total);

    public abstract void onProgress(BaseDownloadTask task, int soFar, int total);

    public abstract void onPaused(BaseDownloadTask task, int soFar, int total);

    public abstract void onFinish(BaseDownloadTask task);

    public void onBlockComplete(BaseDownloadTask task) {
    }

    public abstract void onCancel(BaseDownloadTask task, Throwable error);

    public void onRetry(BaseDownloadTask task, Throwable error, int retryCount, int totalRetryCount) {
    }

    public void onConnected(BaseDownloadTask task, String etag, boolean resuming, int fileLength, int responseCode) {
    }

    public boolean supportsResume() {
        return false;
    }

    public DownloadListener5() {
    }

    /**
     * The priority is ignored; this only logs a warning.
     */
    public DownloadListener5(int priority) {
        FileDownloadLogger.warn(this, "not handle priority any more");
    }
}
