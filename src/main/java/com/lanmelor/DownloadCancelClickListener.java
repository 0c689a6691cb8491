package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.story.PayDownloadCoreStoryActivity;

/**
 * Cancel of the offline-download dialog: closes the screen without downloading.
 */
public class DownloadCancelClickListener implements View.OnClickListener {
    public final PayDownloadCoreStoryActivity activity;

    public DownloadCancelClickListener(PayDownloadCoreStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
