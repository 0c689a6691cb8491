package com.lanmelor;

import android.view.View;

public class RotationPageTransformer extends AnimationBase {
    @Override
    public void applyValue(View view, float progress) {
        view.setRotation((float) this.animation.computeValue(progress, 0));
    }
}
