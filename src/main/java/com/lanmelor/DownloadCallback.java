package com.lanmelor;

/**
 * Progress of one file download: the total size and the bytes written so far, then the end of
 * the download (sent once, after a failure as well).
 */
public interface DownloadCallback {
    void onProgress(int total, int soFar);

    void onComplete();
}
