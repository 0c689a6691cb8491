package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/**
 * A tap on the back icon of the download list: closes the screen.
 */
public class LeftIconClickListener implements View.OnClickListener {
    public final NovelDownloadListActivity activity;

    public LeftIconClickListener(NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
