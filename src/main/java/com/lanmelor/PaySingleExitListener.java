package com.lanmelor;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayContainerView;

/**
 * Runs when the single-chapter page has slid out: it is hidden and the back icon shown, so the
 * multi-chapter page can go back.
 */
public class PaySingleExitListener implements Animation.AnimationListener {
    public final PayContainerView container;

    public PaySingleExitListener(PayContainerView container) {
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        PayContainerView.getSingleView(container).setVisibility(View.GONE);
        PayContainerView.getBackIcon(container).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
