/*
 * Click handler that closes the floating guide screen. It schedules opening the bookshelf tab of
 * the novel home through the reader route, pauses the shared reader, then finishes the guide
 * activity.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import app.ad.model2.ReaderManager;

public class GuideCloseClickListener implements View.OnClickListener {

    public final NovelFloatGuideActivity activity;

    public GuideCloseClickListener(NovelFloatGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tab switch is handed to CursorUtils with a 100 ms delay instead of running inline
        // before finish().
        CursorUtils.postMainOrDelayed(new Runnable() {
            @Override
            public void run() {
                NovelHomeActivity.openTab(AppEnvironment.getContext(), "reader", NovelHomeActivity.HomeTab.BOOKSHELF);
            }
        }, 100L);
        ReaderManager.getInstance(AppEnvironment.getContext()).pauseReader();
        this.activity.finish();
    }

}
