/*
 * Click handler that finishes the given guide activity. When shouldReport is true, it first
 * reports a novel "click" event tagged "addedtoshelf_no" with the stored source through
 * CursorUtils.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class GuideCloseListener implements View.OnClickListener {
    public final NovelFloatGuideActivity activity;
    public final boolean shouldReport;
    public final String source;

    public GuideCloseListener(NovelFloatGuideActivity activity, boolean shouldReport, String source) {
        this.activity = activity;
        this.shouldReport = shouldReport;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        if (shouldReport) {
            CursorUtils.reportGidCidEvent("novel", "click", "detail", "addedtoshelf_no", null, source, null);
        }
        activity.finish();
    }
}
