/*
 * Eases animation progress out as (input - 1)^5 + 1; for example, 0.5 gives 0.96875.
 */
package com.lanmelor;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator{

    @Override
    public float getInterpolation(float input) {
        float t = input - 1.0F;
        return t * t * t * t * t + 1.0F;
    }
}
