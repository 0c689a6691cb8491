/*
 * Click listener that finishes the NovelFloatGuideActivity given at construction whenever a view
 * it is attached to is clicked.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class FinishOnClickListener implements View.OnClickListener {
    public final NovelFloatGuideActivity activity;

    public FinishOnClickListener(NovelFloatGuideActivity novelFloatGuideActivity) {
        activity = novelFloatGuideActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
