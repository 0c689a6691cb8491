package com.lanmelor;

import android.view.View;

public class RotationProperty extends AnimationBase {

    @Override
    public void applyTo(View object, float value) {
        // setRotation takes degrees, and the animated value passes through the curve first.
        object.setRotation(get(value));
    }
}
