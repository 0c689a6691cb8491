package com.lanmelor;

import android.view.View;

public class AlphaTransition extends AnimationBase {
    @Override
    public void applyTransition(View view, float position) {
        // Alpha follows the interpolated position. The second argument is always 0.
        view.setAlpha((float) this.interpolator.interpolate(position, 0));
    }
}
