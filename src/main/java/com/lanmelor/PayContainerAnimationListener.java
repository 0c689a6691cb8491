/*
 * Restores a pay container view once an animation ends: it hides the view's multi view and back
 * icon and sets the submit button to a fixed label, while the start and repeat callbacks do
 * nothing.
 */
package com.lanmelor;

import android.view.View;
import android.view.animation.Animation;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayContainerView;

public class PayContainerAnimationListener implements Animation.AnimationListener {

    public final PayContainerView payContainerView;

    public PayContainerAnimationListener(PayContainerView view) {
        this.payContainerView = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each child view is fetched through a static accessor on the container, so the three
        // changes run only after the animation has fully ended.
        PayContainerView.getMultiView(payContainerView).setVisibility(View.GONE);
        PayContainerView.getSubmitButton(payContainerView).setText("购买本章");
        PayContainerView.getBackIcon(payContainerView).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
