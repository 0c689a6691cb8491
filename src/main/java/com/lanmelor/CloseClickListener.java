package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/**
 * A tap on the close text of the download list: closes the screen.
 */
public class CloseClickListener implements View.OnClickListener {
    public final NovelDownloadListActivity activity;

    public CloseClickListener(NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
