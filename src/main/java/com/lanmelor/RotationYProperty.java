package com.lanmelor;

import android.view.View;

public class RotationYProperty extends AnimationBase {
    @Override
    public void applyTo(View view, float f) {
        // f goes through the curve before it reaches the view.
        view.setRotationY(get(f));
    }
}
