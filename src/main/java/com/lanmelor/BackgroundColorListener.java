/*
 * Animator update listener that applies each animated integer as the background color of one held
 * view, using the card background setter when that view is a RelativeCardView.
 */
package com.lanmelor;

import android.animation.ValueAnimator;
import android.view.View;

import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;

public final class BackgroundColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public BackgroundColorListener(View view2) {
        this.view = view2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values; any other animated type fails this cast.
        int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        View v2 = this.view;
        if (v2 != null) {
            if (v2 instanceof RelativeCardView) {
                ((RelativeCardView) v2).setCardBackgroundColor(value);
            } else {
                v2.setBackgroundColor(value);
            }
        }
    }
}
