/*
 * Drives the passenger-style shake prompt with a one-second timer that re-posts itself through the
 * decorator's countHandler. Each message increments the decorator's shared shakeCounter, acts on
 * certain counts and schedules the next tick. The loop continues until any of the decorator's
 * three views is null.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;

// Ticks once a second: starts the shaking icon on the 3rd tick and swaps it for the toast on the 6th.
public final class ShakeCountHandler extends Handler {
    /**
     * Everything is read from this decorator on every tick, so views assigned or cleared there
     * later take effect on the next message.
     */
    private final ShakeDecorator2 decorator;

    public ShakeCountHandler(ShakeDecorator2 decorator, Looper mainLooper) {
        super(mainLooper);
        this.decorator = decorator;
    }

    @Override
    final public void handleMessage(Message msg) {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        super.handleMessage(msg);

        if (decorator.bodyView == null || decorator.backgroundImage == null || decorator.toastView == null) {
            AdLog.logError("ADallianceLog", "ShakeDecorator: view is null, stop count show time");
        } else {
            // loadShakeView sends the first message after 1000 ms and the counter starts at 0, so
            // count 3 comes about 3 s after loading and count 6 about 6 s after. Counts above 6
            // match no case, but the tick still re-posts.
            int count = this.decorator.shakeCounter.incrementAndGet();
            switch (count) {
                case 3:
                    this.decorator.bodyView.setVisibility(View.VISIBLE);
                    this.decorator.backgroundImage.setVisibility(View.VISIBLE);

                    float range = 20;
                    // Swings from 20° to -20° about the view centre over 600 ms, then reverses,
                    // repeating until case 6 clears it.
                    Animation animation1 = new RotateAnimation(range, -range, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation1.setDuration(600);
                    animation1.setRepeatMode(Animation.REVERSE);
                    animation1.setRepeatCount(Animation.INFINITE);
                    AnimationSet set = new AnimationSet(false);
                    set.addAnimation(animation1);
                    this.decorator.bodyView.startAnimation(set);
                    break;
                case 6:
                    this.decorator.bodyView.clearAnimation();
                    this.decorator.bodyView.setVisibility(View.GONE);
                    this.decorator.backgroundImage.setVisibility(View.GONE);
                    this.decorator.toastView.setVisibility(View.VISIBLE);
                    Animation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(500);
                    this.decorator.toastView.startAnimation(alphaAnimation);
                    // Replaces the toast listener that loadShakeView set, so taps from now on
                    // report onShakeToastClick instead of onShakeIconClick.
                    this.decorator.toastView.setOnClickListener((View v) -> onToastDismissClick(v));
                    break;
            }

            this.decorator.countHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    private void onToastDismissClick(View v) {
        this.decorator.callbacks.onShakeToastClick();
    }
}
