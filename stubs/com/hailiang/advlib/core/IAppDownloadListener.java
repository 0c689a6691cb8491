/* Stand-in for the Hailiang ad SDK (no registry serves it): an ad object that shows as a plain view with a close control and reports show, click and close as the user acts. */
package com.hailiang.advlib.core;

public interface IAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currentBytes, String fileName);

    void onDownloadPaused(long totalBytes, long currentBytes, String fileName);

    void onDownloadFailed();

    void onDownloadCompleted(String fileName);

    void onInstalled(String fileName);
}
