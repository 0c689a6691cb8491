package com.lanmelor;

import android.view.View;

public class RotationYProperty extends FloatProperty {
    @Override
    public void setValue(View view, float f) {
        // f goes through mapValue before it reaches the view.
        view.setRotationY(mapValue(f));
    }
}
