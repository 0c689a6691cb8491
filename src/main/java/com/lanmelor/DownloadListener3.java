package com.lanmelor;

/**
 * Callback interface; its methods are the ones its implementers write. Downloader calls the start,
 * fail and complete events under both names their implementers use (onStart/onStarted,
 * onFail/onError, onComplete/onCompleted), then progress and paused.
 */
public interface DownloadListener3 {
    default void onStart(BaseDownloadTask task, long current, long total) {
    }

    default void onProgress(BaseDownloadTask task, long current, long total) {
    }

    default void onSpeedChanged(BaseDownloadTask task, long current, long total) {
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

    default void onCanceled(BaseDownloadTask task) {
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
