/*
 * Shows a pull-refresh layout's header by resetting its translation to 0 and making it visible
 * when an animation starts. When the animation ends, it posts the given runnable on that layout
 * after 800 ms. Cancel and repeat events do nothing here.
 */
package com.lanmelor;

import android.animation.Animator;
import android.view.View;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.CommonHeaderLoadingLayout;

public class HeaderAnimatorListener implements Animator.AnimatorListener {
    public final CommonHeaderLoadingLayout layout;
    public final Runnable runnable;

    public HeaderAnimatorListener(CommonHeaderLoadingLayout layout, Runnable runnable) {
        this.layout = layout;
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        CommonHeaderLoadingLayout.getHeaderView(layout).setTranslationY(0);
        CommonHeaderLoadingLayout.getHeaderView(layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.postDelayed(runnable, 800);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
