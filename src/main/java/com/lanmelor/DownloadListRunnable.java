/*
 * Runnable that, when run, checks that its download message is non-null and then passes the
 * callback's activity to a static NovelDownloadListActivity method; run() checks the message but
 * reads nothing from it.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import app.message.MultiDownloadBuyInfo;

public class DownloadListRunnable implements Runnable{
    public final NovelDownloadCallback callback;
    public final MultiDownloadBuyInfo msg;

    public DownloadListRunnable(NovelDownloadCallback book,MultiDownloadBuyInfo msg) {
        this.callback = book;
        this.msg = msg;
    }

    @Override
    public void run() {
        if(msg != null){
            NovelDownloadListActivity.jCMGǆjCMGདǆ(callback.activity);
        }
    }
}
