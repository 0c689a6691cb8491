/*
 * Sets the top margin of the activity's back layout once, after the first global layout pass: the
 * listener removes itself, picks 0 or DimenResolver's value, and reassigns the params.
 */
package com.lanmelor;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.baidu.searchbox.novel.view.activity.NovelVoicePlayerActivity;

public class TopMarginAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NovelVoicePlayerActivity activity;

    public TopMarginAdjuster(NovelVoicePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first keeps later passes, including the one caused by setLayoutParams,
        // from running this again.
        NovelVoicePlayerActivity.getBackLayout(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The cast requires the back layout to sit in a RelativeLayout; otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams tvParam = (RelativeLayout.LayoutParams) NovelVoicePlayerActivity
                .getBackLayout(activity).getLayoutParams();
        int topMargin = DimenResolver.getTopMargin();
        // When a status-bar placeholder already pushes the content down, the view gets no top
        // margin; otherwise it gets DimenResolver's value.
        tvParam.topMargin = this.activity.placeholder != null ? 0 : topMargin;
        // Reassigning the params makes the view lay out again with the new margin.
        NovelVoicePlayerActivity.getBackLayout(activity).setLayoutParams(tvParam);
    }
}
