package com.hz.wzsdk.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A MultipleTextView whose number rolls up from zero to its value.
 */
public class RollingMultipleTextView extends MultipleTextView {
    /** Decimal places shown while rolling. */
    private int mNumberIndex = 2;
    /** Unit of the number: 1 whole, 2 with decimals. */
    private int mUnit = 1;

    public RollingMultipleTextView(Context context) {
        super(context);
    }

    public RollingMultipleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberIndex(int numberIndex) {
        mNumberIndex = numberIndex;
    }

    public void setUnit(int unit) {
        mUnit = unit;
    }

    /** Rolls the content up to value over a second; text that is no number is shown at once. */
    public void runWithAnimation(final String value) {
        final BigDecimal target;
        try {
            target = new BigDecimal(value);
        } catch (Exception e) {
            setContentText(value);
            return;
        }
        final int scale = mUnit == 1 ? 0 : Math.max(0, mNumberIndex);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                if (f >= 1f) {
                    setContentText(value);
                } else {
                    setContentText(target.multiply(BigDecimal.valueOf(f)).setScale(scale, RoundingMode.DOWN).toPlainString());
                }
            }
        });
        animator.start();
    }
}
