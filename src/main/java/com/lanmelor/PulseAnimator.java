package com.lanmelor;

import android.animation.ValueAnimator;

import com.hz.lib.xui.widget.button.shinebutton.interpolator.Ease;

/**
 * A ValueAnimator that grows a scale value from 1 to a target with a quartic ease-out curve, so it
 * slows near the end. The default pulse reaches 1.5 over 1500 ms after a 200 ms delay. The second
 * constructor sets duration, target scale and delay directly.
 */
public class PulseAnimator extends ValueAnimator {

    public static final float MAX_SCALE = 1.5f;
    public static final long DEFAULT_DURATION = 1500;

    public PulseAnimator() {
        setFloatValues(1f, MAX_SCALE);
        setDuration(DEFAULT_DURATION);
        setStartDelay(200);

        EasingInterpolator ease = new EasingInterpolator(Ease.QUART_OUT);
        setInterpolator(ease);
    }

    public PulseAnimator(long duration, float scale, long startDelay) {
        setFloatValues(1f, scale);
        setDuration(duration);
        setStartDelay(startDelay);

        EasingInterpolator ease = new EasingInterpolator(Ease.QUART_OUT);
        setInterpolator(ease);
    }
}
