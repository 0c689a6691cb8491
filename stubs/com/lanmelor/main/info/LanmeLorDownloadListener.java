/* Stand-in for the ad aggregation SDK these ad plugins run in (outside code no registry serves): its dispatcher, ad info and plugin interfaces, called members only. */
package com.lanmelor.main.info;

public interface LanmeLorDownloadListener {
    void onDownloadStarted();

    void onPause();

    void onDownloadFinished();

    void onDownloadFailed();
}
