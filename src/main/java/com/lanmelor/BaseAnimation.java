package com.lanmelor;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * An animation of a view built by the subclass into one animator set, run for duration ms.
 */
public abstract class BaseAnimation {
    public long duration = 500L;
    public AnimatorSet animatorSet = new AnimatorSet();

    public abstract void rotate(View target);
}
