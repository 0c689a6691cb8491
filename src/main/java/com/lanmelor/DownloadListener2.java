package com.lanmelor;

/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface DownloadListener2 {
    void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    void warn(BaseDownloadTask task);

    void error(ErrorInfo error);

    void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    void completed(BaseDownloadTask task);

    void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);
}
