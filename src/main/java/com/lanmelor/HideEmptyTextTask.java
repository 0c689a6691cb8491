/*
 * Runs a task that hides the activity's VIP banner layout when the given text is null or empty and
 * shows it otherwise.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class HideEmptyTextTask implements Runnable {

    public final NovelDownloadListActivity activity;
    public final String text;

    public HideEmptyTextTask(NovelDownloadListActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        View vipBannerLayout = NovelDownloadListActivity.getVipBannerLayout(activity);
        // GONE rather than INVISIBLE, so a hidden banner also gives up its layout space.
        vipBannerLayout.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
