package com.lanmelor;

import android.view.View;

public class PivotYProperty extends AnimationBase {
    @Override
    public void applyTo(View view, float value) {
        // The curve value becomes the view's pivot Y in pixels, read from the curve's first
        // dimension.
        view.setPivotY((float) interpolator.valueAt(value, 0));
    }
}
