package com.baidu.searchbox.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lanmelor.ShimmerLayoutListener;

/**
 * A layout that shimmers (its content fades in and out) while it is shown: each layout pass
 * reaches {@link ShimmerLayoutListener}, which starts the shimmer.
 */
public class ShimmerFrameLayout extends FrameLayout {

    private final ShimmerLayoutListener layoutListener = new ShimmerLayoutListener(this);
    /** Shimmers as soon as it is laid out. */
    private boolean autoStart = true;
    private boolean visibleToUser;
    private ValueAnimator animator;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean isVisibleToUser(ShimmerFrameLayout layout) {
        return layout.visibleToUser;
    }

    public static void updateVisibleToUser(ShimmerFrameLayout layout) {
        layout.visibleToUser = layout.isShown();
    }

    public static boolean isAutoStart(ShimmerFrameLayout layout) {
        return layout.autoStart;
    }

    /** Starts the fade loop; a running one goes on. */
    public void startShimmerAnimation() {
        if (animator != null && animator.isStarted()) {
            return;
        }
        animator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.4f);
        animator.setDuration(1000L);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setAlpha(1f);
        super.onDetachedFromWindow();
    }
}
