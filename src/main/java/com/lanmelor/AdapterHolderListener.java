package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/**
 * Hands the download list adapter its screen, whose layout manager the adapter scrolls when a
 * group opens.
 */
public class AdapterHolderListener {
    public final NovelDownloadListActivity activity;

    public AdapterHolderListener(NovelDownloadListActivity activity) {
        this.activity = activity;
    }
}
