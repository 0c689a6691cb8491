package com.lanmelor;

import android.view.View;

public class PivotYProperty extends AnimationBase {
    @Override
    public void applyPivotY(View view, float value) {
        // The eased value becomes the view's pivot Y in pixels; the second ease argument is always
        // 0.
        view.setPivotY((float) easing.ease(value, 0));
    }
}
