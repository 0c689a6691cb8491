/*
 * Click handler for the float guide activity: each action reports a read-page click event, then
 * closes the activity.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import app.common.ui.helper.ActivityTracker;

public class FloatGuideClickHandler {
    public final NovelFloatGuideActivity activity;

    public void onConfirm() {
        NovelAdHelper.reportReadPageEvent("click", "readpage", "by");
        this.activity.finish();
        // Only confirm goes on to call ActivityTracker.finishAll after finishing this activity;
        // close does not.
        ActivityTracker.finishAll();
    }

    public void onClose() {
        NovelAdHelper.reportReadPageEvent("click", "readpage", "closeby");
        this.activity.finish();
    }

    public FloatGuideClickHandler(NovelFloatGuideActivity activity) {
        this.activity = activity;
    }
}
