package com.lanmelor;

import android.view.View;

public class ScaleYProperty extends AnimationBase {
    @Override public void applyTo(View target, float value) {
        // The value passes through the curve (dimension 0) before it is set.
        target.setScaleY((float) interpolator.valueAt(value, 0));
    }
}
