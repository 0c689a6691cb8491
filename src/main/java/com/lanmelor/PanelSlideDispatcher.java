/*
 * Reacts to a sliding pane. While the panel slides, it fades the shadow view, forwards the event
 * to the activity's enter and exit listeners when set, and shifts the previous page by a parallax
 * offset. Opening or closing resets that offset to zero. Closing also clears the shadow drawable
 * and finishes the activity without a transition animation.
 */
package com.lanmelor;

import android.view.View;

import app.novel.reader.ReaderActivity;
import com.baidu.searchbox.widget.NovelSlidingPaneLayout;

public class PanelSlideDispatcher implements NovelSlidingPaneLayout.PanelSlideListener {
    public final ReaderActivity activity;
    public final int slideDistance;

    public PanelSlideDispatcher(ReaderActivity activity, int slideDistance) {
        this.activity = activity;
        this.slideDistance = slideDistance;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        View shadowView = ReaderActivity.getSlidingPaneManager(this.activity).shadowView;
        if (shadowView != null) {
            // Alpha falls from 1 to 0 as the panel opens; the clamp keeps offsets above 1 from
            // giving a negative alpha.
            float alpha = 1.0f - slideOffset;
            if (alpha < 0.0f) {
                alpha = 0.0f;
            }

            shadowView.setAlpha(alpha);
        }

        if (ReaderActivity.getEnterSlideListener(this.activity) != null) {
            ((PanelSlideDispatcher) ReaderActivity.getEnterSlideListener(this.activity)).onPanelSlide(panel, slideOffset);
        }

        if (ReaderActivity.getExitSlideListener(this.activity) != null) {
            ((PanelSlideDispatcher) ReaderActivity.getExitSlideListener(this.activity)).onPanelSlide(panel, slideOffset);
        }

        // The underlying page moves from -distance to 0 as the panel slides open.
        float distance = (float)(this.slideDistance >> 2);
        // With slideDistance 400, the shift makes distance 100, a quarter, so offsets 0, 0.5 and 1
        // give -100, -50 and 0.
        float paralland = slideOffset * distance - distance;
        ReaderActivity.callSlidePreviousActivity(this.activity, paralland);
    }

    @Override
    public void onPanelOpened(View panel) {
        if (ReaderActivity.getEnterSlideListener(this.activity) != null) {
            ((PanelSlideDispatcher) ReaderActivity.getEnterSlideListener(this.activity)).onPanelOpened(panel);
        }

        if (ReaderActivity.getExitSlideListener(this.activity) != null) {
            ((PanelSlideDispatcher) ReaderActivity.getExitSlideListener(this.activity)).onPanelOpened(panel);
        }

        ReaderActivity.callSlidePreviousActivity(this.activity, 0.0f);
    }

    @Override
    public void onPanelClosed(View panel) {
        if (ReaderActivity.getEnterSlideListener(this.activity) != null) {
            ((PanelSlideDispatcher) ReaderActivity.getEnterSlideListener(this.activity)).onPanelClosed(panel);
        }

        if (ReaderActivity.getExitSlideListener(this.activity) != null) {
            ((PanelSlideDispatcher) ReaderActivity.getExitSlideListener(this.activity)).onPanelClosed(panel);
        }

        ReaderActivity.callSlidePreviousActivity(this.activity, 0.0f);
        // The layout may be absent, so the shadow is cleared only when it exists.
        NovelSlidingPaneLayout slidingPaneLayout = ReaderActivity.getSlidingPaneManager(this.activity).slidingLayout;
        if (slidingPaneLayout != null) {
            slidingPaneLayout.setShadowDrawable(null);
        }

        // A closed panel dismisses the screen, and passing 0, 0 suppresses the exit animation.
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
    }
}
