package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/**
 * The download list hears a download's progress: it refreshes the rows' download status from
 * the book's page.
 */
public class DownloadEventHandler implements Callback3 {
    public final NovelDownloadListActivity activity;

    public DownloadEventHandler(NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object event) {
        activity.refreshDownloadStatus();
        if (activity.adapter != null) {
            activity.adapter.loadAndBind(activity.getBookId());
        }
    }
}
