package com.lanmelor;

/**
 * Download callbacks in the names their implementers use; each does nothing by default.
 * A Downloader task feeds them through asDownloaderListener.
 */
public abstract class DownloadListener5 {

    public void onPending(BaseDownloadTask task) {
    }

    /** The task is queued; the byte counts are those known so far. */
    public void onPending(BaseDownloadTask task, int soFar, int total) {
    }

    public void onStart(BaseDownloadTask task) throws Throwable {
    }

    public void onBlockRead(BaseDownloadTask task, int soFar, int total) {
    }

    public void onProgress(BaseDownloadTask task, int soFar, int total) {
    }

    public void onPaused(BaseDownloadTask task, int soFar, int total) {
    }

    public void onFinish(BaseDownloadTask task) {
    }

    /** The whole file is in place. */
    public void onCompleted(BaseDownloadTask task) {
    }

    public void onComplete(BaseDownloadTask task) {
    }

    /**
     * This listener in the form the Downloader calls: pending at start, block read and progress as
     * bytes arrive, paused, cancel and error on a failure, and completed, complete and finish at
     * the end.
     */
    public DownloadListener3 asDownloaderListener() {
        final DownloadListener5 listener = this;
        return new DownloadListener3() {
            @Override
            public void onStart(BaseDownloadTask task, long current, long total) {
                listener.onPending(task, (int) current, (int) total);
            }

            @Override
            public void onProgress(BaseDownloadTask task, long current, long total) {
                listener.onBlockRead(task, (int) current, (int) total);
                listener.onProgress(task, (int) current, (int) total);
            }

            @Override
            public void onPaused(BaseDownloadTask task, long soFarBytes, long total) {
                listener.onPaused(task, (int) soFarBytes, (int) total);
            }

            @Override
            public void onFail(BaseDownloadTask task, Throwable throwable) {
                listener.onCancel(task, throwable);
                listener.onError(task, throwable);
            }

            @Override
            public void onComplete(BaseDownloadTask task) {
                listener.onCompleted(task);
                listener.onComplete(task);
                listener.onFinish(task);
            }
        };
    }

    public void onBlockComplete(BaseDownloadTask task) {
    }

    public void onCancel(BaseDownloadTask task, Throwable error) {
    }

    public void onError(BaseDownloadTask task, Throwable error) {
    }

    public void onWarn(BaseDownloadTask task) {
    }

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
