package com.lanmelor;

import android.animation.ValueAnimator;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.RefreshingAnimView;

/**
 * Drives the release animation of the pull-to-refresh view: its 0..1 value is the pull progress,
 * which turns the icon into the loop's starting pose.
 */
public class ReleaseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RefreshingAnimView view;

    public ReleaseUpdateListener(RefreshingAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        RefreshingAnimView.setPullProgress(view, (Float) animator.getAnimatedValue());
    }
}
