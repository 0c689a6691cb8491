package com.lanmelor;

import android.view.View;

public class RotationProperty extends FloatProperty{

    @Override
    public void setValue(View object, float value) {
        // setRotation takes degrees, and the animated value passes through mapValue first.
        object.setRotation(mapValue(value));
    }
}
