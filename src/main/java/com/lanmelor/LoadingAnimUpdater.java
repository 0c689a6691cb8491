/*
 * Maps an animation value from 0 to 1 onto the view's progress in three straight-line pieces. The
 * first 40% of the value covers progress 0 to 0.25, the next 20% covers 0.25 to 0.75, and the last
 * 40% covers 0.75 to 1. The middle piece therefore moves fastest.
 */
package com.lanmelor;

import android.animation.ValueAnimator;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.LoadingAnimView;

public class LoadingAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingAnimView animView;

    public LoadingAnimUpdater(LoadingAnimView view) {
        this.animView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values. Any other type fails at this cast.
        float animatedValue = (float) animation.getAnimatedValue();
        if (animatedValue < 0.4f) {
            float f2 = (animatedValue / 0.4f) * 0.25f;
            LoadingAnimView.setProgress(this.animView, f2);
        } else if (animatedValue < 0.6f) {
            // For example, a value of 0.5 gives (0.1 / 0.2) * 0.5 + 0.25, which is 0.5.
            float f3 = ((animatedValue - 0.4f) / 0.2f * 0.5f) + 0.25f;
            LoadingAnimView.setProgress(this.animView, f3);
        } else {
            float f4 = ((animatedValue - 0.6f) / 0.4f * 0.25f) + 0.75f;
            LoadingAnimView.setProgress(this.animView, f4);
        }
        // postInvalidate asks for a redraw without requiring the UI thread.
        this.animView.postInvalidate();
    }
}
