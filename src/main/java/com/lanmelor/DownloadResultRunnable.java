package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import app.message.MultiDownloadBuyInfo;

/** Hands the loaded buy info to the download list screen on the UI thread. Written from its callers. */

public class DownloadResultRunnable implements Runnable {
    public final NovelDownloadCallback callback;

    public final MultiDownloadBuyInfo info;

    public DownloadResultRunnable(NovelDownloadCallback callback, MultiDownloadBuyInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        NovelDownloadListActivity.onVipInfoLoaded(this.callback.activity, this.info);
    }
}
