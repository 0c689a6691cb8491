/*
 * Animator listener for a tab cross-fade: when the animation starts the outgoing label is opaque
 * and the incoming one transparent, and when it ends the two alphas are swapped. Cancel and repeat
 * leave both alphas as they are.
 */
package com.lanmelor;

import android.animation.Animator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *
 * tab 渐变效果
 */
public class CrossFadeListener implements Animator.AnimatorListener {
    @Nullable
    public final TextView fromView;
    @Nullable
    public final TextView toView;
    public CrossFadeListener(@NonNull NovelBottomBar obj, @Nullable TextView from, @Nullable TextView to) {
        fromView = from;
        toView = to;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
        // If either label is null the listener does nothing, so one view is never faded without
        // the other.
        if (fromView == null || toView == null) {
            return;
        }

        fromView.setAlpha(1f);
        toView.setAlpha(0f);
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        if (fromView == null || toView == null) {
            return;
        }
        fromView.setAlpha(0f);
        toView.setAlpha(1f);
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {

    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {

    }
}
