/*
 * Closes the float guide activity it was given on any click, whichever view fired it.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class FinishOnClickListener2 implements View.OnClickListener {
    public final NovelFloatGuideActivity activity;

    public FinishOnClickListener2(NovelFloatGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
