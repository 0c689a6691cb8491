package com.lanmelor;

import android.view.View;

public class ElevationProperty extends AnimationBase {

    @Override
    public void setValue(View view, float f) {
        view.setElevation((float) curveFit.getPos(f, 0));
    }
}
