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
        // Removes itself first so this runs once; setLayoutParams below triggers another layout
        // pass.
        NovelVoicePlayerActivity.fhIAiƨfhIAiവƨ(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RelativeLayout.LayoutParams tvParam = (RelativeLayout.LayoutParams) NovelVoicePlayerActivity
                .fhIAiƨfhIAiവƨ(activity).getLayoutParams();
        int topMargin = DimenResolver.getTopMargin();
        // When the activity flag is true the view gets no top margin; otherwise it gets
        // DimenResolver's value.
        tvParam.topMargin = this.activity.yAjNQǋyAjNQĬǋ ? 0 : topMargin;
        NovelVoicePlayerActivity.fhIAiƨfhIAiവƨ(activity).setLayoutParams(tvParam);
    }
}
