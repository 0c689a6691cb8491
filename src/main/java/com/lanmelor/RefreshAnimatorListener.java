/*
 * Animator listener that, once its animation ends, starts the refresh view's loop animation; start
 * and repeat only call the default handlers.
 */
package com.lanmelor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.RefreshingAnimView;

/**
 * 刷新动画的监听
 */
public class RefreshAnimatorListener extends AnimatorListenerAdapter {
    public final RefreshingAnimView refreshView;

    // 初始化
    public RefreshAnimatorListener(RefreshingAnimView view) {
        refreshView = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Passes 750L to startLoopAnimation together with the view held since construction.
        RefreshingAnimView.startLoopAnimation(refreshView, 750L);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        super.onAnimationRepeat(animator);
    }
}
