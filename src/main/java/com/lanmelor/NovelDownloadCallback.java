/*
 * Download-list callback that moves both of its notifications onto the main thread through
 * NovelShelfUtils.postMain.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import app.message.MultiDownloadBuyInfo;

public class NovelDownloadCallback implements Callback6 {
    public final NovelDownloadListActivity activity;

    @Override
    public void onCallback(Object obj) {
        // A payload that is not a MultiDownloadBuyInfo throws ClassCastException here, before
        // anything is posted.
        MultiDownloadBuyInfo multiDownloadBuyInfo = (MultiDownloadBuyInfo) obj;
        NovelShelfUtils.postMain(new DownloadResultRunnable(this, multiDownloadBuyInfo));
    }

    public NovelDownloadCallback(NovelDownloadListActivity novelDownloadListActivity) {
        this.activity = novelDownloadListActivity;
    }

    @Override
    public void onCallback() {
        NovelShelfUtils.postMain(new RefreshViewRunnable(this));
    }
}
