package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import java.util.ArrayList;

import app.message.MultiDownloadBuyInfo;

/**
 * Receives the purchase info of the chapters chosen in the download list and hands it to the
 * screen.
 */
public class ChapterBuyCallback implements Callback6<MultiDownloadBuyInfo> {
    public final NovelDownloadListActivity activity;
    public final ArrayList<ChapterInfo> selected;

    public ChapterBuyCallback(NovelDownloadListActivity activity, ArrayList<ChapterInfo> selected) {
        this.activity = activity;
        this.selected = selected;
    }

    /** The answer comes on the request's worker thread; the screen takes it on the main thread. */
    @Override
    public void onSuccess(Object buyInfo) {
        NovelShelfUtils.postToMain(new DownloadTask(this, (MultiDownloadBuyInfo) buyInfo));
    }
}
