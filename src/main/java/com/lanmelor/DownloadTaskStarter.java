/*
 * Starts a download as soon as it is constructed. The optional listener is wrapped in a
 * DownloadTaskListener and the app is queued with DownloadManager2. A null app is not queued: the
 * listener gets a cancel with a download-data-empty error instead.
 */
package com.lanmelor;

import com.hz.wzsdk.core.db.download.DownloadApp;

public class DownloadTaskStarter {
    public DownloadApp downloadApp;
    public DownloadTaskListener taskListener;

    public DownloadTaskStarter(DownloadApp downloadApp) {
        this(downloadApp, null);
    }

    public DownloadTaskStarter(DownloadApp downloadApp, DownloadListener2 downloadListener) {
        this.downloadApp = downloadApp;
        taskListener = new DownloadTaskListener();
        taskListener.setDownloadListener(downloadListener);
        if (null == this.downloadApp) {
            taskListener.onCancel(null, new Throwable("下载数据为空"));
        } else {
            DownloadManager2.getInstance().enqueue(downloadApp, taskListener);
        }
    }

    public DownloadApp getDownloadApp() {
        return downloadApp;
    }
}
