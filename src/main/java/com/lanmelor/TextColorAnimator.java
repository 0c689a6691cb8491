/*
 * Animator update listener that copies each frame's animated value onto a TextView as its text
 * colour.
 */
package com.lanmelor;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Animator for textColor
 */
public final class TextColorAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final TextView textView;

    public TextColorAnimator(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be an Integer colour, such as ValueAnimator.ofArgb produces; any
        // other type makes the cast throw.
        int currentColor = (Integer) valueAnimator.getAnimatedValue();
        if (null != textView) {
            textView.setTextColor(currentColor);
        }
    }
}
