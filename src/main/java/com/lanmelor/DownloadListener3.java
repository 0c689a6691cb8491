package com.lanmelor;

/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface DownloadListener3 {
    default void onStart(BaseDownloadTask task, long total, long current) {
    }

    default void onProgress(BaseDownloadTask task, long total, long current) {
    }

    default void onSpeedChanged(BaseDownloadTask task, long total, long current) {
    }

    default void onCancel(BaseDownloadTask task) {
    }

    default void onFail(BaseDownloadTask task, Throwable throwable) {
    }

    default void onComplete(BaseDownloadTask task) {
    }

    default void onError(com.lanmelor.BaseDownloadTask task, Throwable e) {
    }

    default void onCompleted(com.lanmelor.BaseDownloadTask task) {
    }

    default void onPending(com.lanmelor.BaseDownloadTask task) {
    }

    default void onConnected(com.lanmelor.BaseDownloadTask task, long soFarBytes, long total) {
    }

    default void onPaused(com.lanmelor.BaseDownloadTask task, long soFarBytes, long total) {
    }

    default void onStarted(BaseDownloadTask task, long current, long total) {
    }

    default void onCancelled(BaseDownloadTask task) {
    }

    default void onPending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
    }

    default void onWarn(BaseDownloadTask task) {
    }

    default void onWaiting(BaseDownloadTask task, long totalLength, long totalBytes) {
    }

    default void onPaused(BaseDownloadTask task) {
    }
}
