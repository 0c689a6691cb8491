package com.hz.wzsdk.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

/**
 * A number that rolls from the value it shows to the new one (e.g. the header's balance and
 * gold). Text that is no number is shown at once.
 */
public class RollingColourText extends AppCompatTextView {
    private static final long DURATION = 800;
    private ValueAnimator animator;

    public RollingColourText(Context context) {
        super(context);
    }

    public RollingColourText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void runWithAnimation(String value) {
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal to;
        BigDecimal from;
        try {
            to = new BigDecimal(value);
        } catch (RuntimeException e) {
            setText(value);
            return;
        }
        try {
            from = new BigDecimal(getText().toString());
        } catch (RuntimeException e) {
            from = BigDecimal.ZERO;
        }
        final int scale = Math.max(0, to.scale());
        final BigDecimal start = from;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                BigDecimal current = start.add(to.subtract(start).multiply(BigDecimal.valueOf(fraction)));
                setText(current.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString());
            }
        });
        animator.start();
    }
}
