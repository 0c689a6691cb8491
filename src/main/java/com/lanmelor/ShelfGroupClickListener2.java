/*
 * Click handler that reports a stats event with the shelf group activity's report context, page,
 * source and two false flags, then leaves edit mode; the report is sent before the exit.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupActivity;

public class ShelfGroupClickListener2 implements View.OnClickListener {
    public final NovelShelfGroupActivity activity;

    public ShelfGroupClickListener2(NovelShelfGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatsReporter2.report(NovelShelfGroupActivity.getReportContext(this.activity), false, false, NovelShelfGroupActivity.getReportPage(this.activity), NovelShelfGroupActivity.getReportSource(this.activity));
        NovelShelfGroupActivity.exitEditMode(this.activity);
    }
}
