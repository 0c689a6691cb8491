/*
 * Turns a view half a turn, from 0 to 180 degrees, by adding an ObjectAnimator to the inherited
 * animator set, with a 200 ms default duration.
 */
package com.lanmelor;

import android.animation.ObjectAnimator;
import android.view.View;

public class RotateAnimation2 extends BaseAnimation {
    public RotateAnimation2() {
        duration = 200L;
    }

    @Override
    public void rotate(View target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", 0F, 180F);
        animatorSet.playTogether(animator);
    }
}
