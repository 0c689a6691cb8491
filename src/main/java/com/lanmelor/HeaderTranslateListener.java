/*
 * Animator update listener that moves the loading layout's header view vertically to each animated
 * value.
 */
package com.lanmelor;

import android.animation.ValueAnimator;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.CommonHeaderLoadingLayout;

public class HeaderTranslateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CommonHeaderLoadingLayout layout;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; any other type throws ClassCastException here.
        int animatedValue = (Integer) animation.getAnimatedValue();
        CommonHeaderLoadingLayout.getHeaderView(this.layout).setTranslationY((float) animatedValue);
    }

    public HeaderTranslateListener(CommonHeaderLoadingLayout layout) {
        this.layout = layout;
    }
}
