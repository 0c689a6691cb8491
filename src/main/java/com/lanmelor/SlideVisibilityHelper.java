/*
 * Shows and hides a view by animating its Y position over 300 ms, with mode choosing between the
 * top and bottom paths. Each animation starts from wherever the view currently is. show and hide
 * set state to the target value as soon as the animation starts, not when it ends.
 */
package com.lanmelor;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SlideVisibilityHelper implements Indicator {

    // slides between y 0 and above the top edge
    public static int MODE_TOP = 233;
    // slides between the initial y and below the bottom edge
    public static int MODE_BOTTOM = 2333;

    public View view;
    public float initialY = 0;
    public float extraOffset;
    public float verticalMargin;

    public int mode = MODE_TOP;
    public int state = 1; // 1: on, 0: off.

    public SlideVisibilityHelper(View view) {
        this.view = view;
        // initialY is read only once, here. Later moves of the view change neither the return
        // point nor the hidden position in bottom mode.
        this.initialY = view.getY();
        // Requires CoordinatorLayout.LayoutParams, or the cast throws. The summed top and bottom
        // margins are added to the hidden bottom position.
        this.verticalMargin = ((CoordinatorLayout.LayoutParams) this.view.getLayoutParams()).topMargin + ((CoordinatorLayout.LayoutParams) this.view.getLayoutParams()).bottomMargin;
    }

    public static SlideVisibilityHelper create(View view) {
        return new SlideVisibilityHelper(view);
    }

    @Override
    public void show() {
        // A mode other than the two constants makes both show and hide do nothing.
        if (mode == MODE_TOP) {
            slideInTop();
        } else if (mode == MODE_BOTTOM) {
            slideInFromOrigin();
        }
    }

    @Override
    public void hide() {
        if (mode == MODE_TOP) {
            slideOutTop();
        } else if (mode == MODE_BOTTOM) {
            slideOutBottom();
        }
    }

    public final void slideInTop() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getY(), 0);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setY((float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
        this.setState(1);
    }

    public final void slideOutTop() {
        // A target of minus the height puts the bottom edge at y 0, so a 120 px view ends at -120.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getY(), -view.getHeight());
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setY((float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
        this.setState(0);
    }

    /**
     * slide in to initial y.
     */
    public final void slideInFromOrigin() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getY(), initialY);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setY((float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
        this.setState(1);
    }

    public final void slideOutBottom() {
        // Example: initialY 800, height 100 and margins of 16 and 16 give a target y of 932.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(view.getY(), initialY + view.getHeight() + verticalMargin);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setY((float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
        this.setState(0);
    }

    @Override
    public void setOffset(float offset) {
        this.extraOffset = offset;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getState() {
        return this.state;
    }

    /**
     * State changes without waiting for the animation, so getState reports the target even
     * mid-slide.
     */
    public final void setState(int state) {
        this.state = state;
    }
}
