/*
 * Passes the animated value of each ValueAnimator frame to a RefreshingAnimView as its pull
 * progress.
 */
package com.lanmelor;

import android.animation.ValueAnimator;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.RefreshingAnimView;

/**
 * 下拉刷新动画监听器类
 * 实现ValueAnimator.AnimatorUpdateListener接口
 * 用于监听动画更新过程，并同步更新刷新视图的进度
 */
public class RefreshAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final RefreshingAnimView view;

    public RefreshAnimationListener(RefreshingAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast needs a float animator, such as one from ValueAnimator.ofFloat; another value
        // type throws ClassCastException.
        float value = (Float)animator.getAnimatedValue();
        RefreshingAnimView.setPullProgress(this.view, value);
    }
}
