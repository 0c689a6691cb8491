/*
 * Shows or hides a view by animating its X and Y scale together over 300 ms, to 1 or to 0, and
 * records state 1 for shown and 0 for hidden; setOffset and setMode do nothing.
 */
package com.lanmelor;

import android.animation.ValueAnimator;
import android.view.View;

//指示器状态: 1 代表显示 0 隐藏
public class ViewScaleIndicator implements Indicator {
    public View view;

    /**
     * Starts at 1, so the view counts as shown before any call.
     */
    public int state = 1;

    public static ViewScaleIndicator create(View view) {

        return new ViewScaleIndicator(view);
    }

    public ViewScaleIndicator(View view) {
        this.view = view;
    }

    @Override
    public void hide() {
        // Starting from the current X scale lets a hide begun during a show continue from where it
        // is; Y is set to the same value.
        ValueAnimator animator = ValueAnimator.ofFloat(view.getScaleX(), 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
        animator.setDuration(300);
        animator.start();
        // State changes when the animation starts, not when it ends, so getState reports the
        // target state.
        state = 0;
    }

    @Override
    public void show() {
        ValueAnimator animator = ValueAnimator.ofFloat(view.getScaleX(), 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
        animator.setDuration(300);
        animator.start();
        state = 1;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setOffset(float v) {

    }

    @Override
    public void setMode(int i) {

    }
}
