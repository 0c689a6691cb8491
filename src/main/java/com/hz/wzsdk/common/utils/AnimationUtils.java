package com.hz.wzsdk.common.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * A "breathing" view: it scales through the given factors and back, over and over.
 */
public class AnimationUtils {

    public static AnimatorSet startBreathAnimation(View view, float[] scales) {
        ObjectAnimator x = ObjectAnimator.ofFloat(view, "scaleX", scales);
        ObjectAnimator y = ObjectAnimator.ofFloat(view, "scaleY", scales);
        x.setRepeatCount(ValueAnimator.INFINITE);
        y.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(x, y);
        set.setDuration(1000);
        set.start();
        return set;
    }
}
