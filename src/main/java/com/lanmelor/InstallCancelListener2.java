/*
 * On click, finishes the activity, records a dismiss for the stored source through
 * FloatGuideStats, then reports a "click" on "install_popup" with "cancel" through
 * NovelShelfUtils.reportAdShow; the dialog and which arguments are ignored.
 */
package com.lanmelor;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class InstallCancelListener2 implements DialogInterface.OnClickListener {
    public final NovelFloatGuideActivity activity;

    public final String source;

    public InstallCancelListener2(NovelFloatGuideActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        FloatGuideStats.getInstance().recordDismiss(false, source);
        NovelShelfUtils.reportAdShow(
                StatsReporter2.getFromSource(false), "click",
                "install_popup", "cancel", null, null, null);
    }
}
