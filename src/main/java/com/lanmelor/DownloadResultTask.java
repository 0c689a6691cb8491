/*
 * Delivers a finished image download to the download task's callback, usually posted to another
 * thread. run first installs NamedThreadFactory2.UNCAUGHT_HANDLER on the current thread, then
 * reports a non-null bitmap as success and anything else as failure; with no callback nothing is
 * reported.
 */
package com.lanmelor;

import android.graphics.Bitmap;

/**
 * 图片下载结果回调任务
 */
public final class DownloadResultTask implements Runnable {
    public final Bitmap bitmap;
    public final Exception exception;
    public final DownloadTask downloadTask;

    public DownloadResultTask(DownloadTask downloadTask, Bitmap bitmap, Exception exception) {
        this.downloadTask = downloadTask;
        this.bitmap = bitmap;
        this.exception = exception;
    }

    @Override
    public final void run() {
        Thread.currentThread().setUncaughtExceptionHandler(NamedThreadFactory2.UNCAUGHT_HANDLER);
        if (this.bitmap != null) {
            if (this.downloadTask.callback != null) {
                this.downloadTask.callback.onSuccess(downloadTask.url, this.bitmap);
            }
        } else if (this.downloadTask.callback != null) {
            // A null bitmap with no stored exception is still reported as a failure, using a
            // generic exception.
            if (exception != null) {
                this.downloadTask.callback.onFailure(downloadTask.url, this.exception);
            } else {
                this.downloadTask.callback.onFailure(downloadTask.url, new Exception("download image exception"));
            }
        }
    }


}
