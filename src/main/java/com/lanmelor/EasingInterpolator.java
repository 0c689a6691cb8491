package com.lanmelor;

import android.animation.TimeInterpolator;

import com.hz.lib.xui.widget.button.shinebutton.interpolator.Ease;

/**
 * Interpolator following one of the Ease curves.
 */
public class EasingInterpolator implements TimeInterpolator {
    public final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUART_OUT:
                float t = input - 1f;
                return 1f - t * t * t * t;
            default:
                return input;
        }
    }
}
