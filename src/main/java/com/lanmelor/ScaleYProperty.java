package com.lanmelor;

import android.view.View;

public class ScaleYProperty extends AnimationBase {
    @Override public void setValue(View target, float value) {
        // The value passes through valueProvider with a second argument of 0 before it is set.
        target.setScaleY((float) valueProvider.getValue(value, 0));
    }
}
