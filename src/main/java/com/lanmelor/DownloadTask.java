package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import app.message.MultiDownloadBuyInfo;

public class DownloadTask implements Runnable {
    public final DownloadListHolder holder;
    public final MultiDownloadBuyInfo info;

    public DownloadTask(DownloadListHolder downloadListHolder, final MultiDownloadBuyInfo multiDownloadBuyInfo) {
        holder = downloadListHolder;
        info = multiDownloadBuyInfo;
    }

    /**
     * A null info does nothing. The task starts first, then the item is inserted at the holder's
     * position. Pay info is copied only when chapter detail exists.
     */
    @Override
    public void run() {
        final MultiDownloadBuyInfo multiDownloadBuyInfo = info;
        if (multiDownloadBuyInfo != null) {
            NovelDownloadListActivity.startTask(holder.activity, multiDownloadBuyInfo);
            holder.activity.insertItem(holder.position, info);
            if (info.chapterDetail != null) {
                NovelDownloadListActivity.getPayParams(holder.activity).payInfo = info.chapterDetail.chapterPayInfo;
            }
        }
    }
}
