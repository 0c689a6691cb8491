/*
 * Click handler for the novel float guide screen that passes the stored activity, book info and
 * flag to the follow manager's shared instance.
 */
package com.lanmelor;

import android.view.View;

import app.novel.download.BookInfo;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class NovelFloatGuideClickListener implements View.OnClickListener {
    public final NovelFloatGuideActivity activity;
    public final BookInfo config;
    public final boolean flag;

    public NovelFloatGuideClickListener(
            NovelFloatGuideActivity activity,
            BookInfo config,
            boolean flag
    ) {
        this.activity = activity;
        this.config = config;
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        // The second argument is always true here; only the flag differs between listener
        // instances.
        NovelFollowManager
                .getInstance()
                .handleGuideClick(activity, true, config, flag);
    }
}
