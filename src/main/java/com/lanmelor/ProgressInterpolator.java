/*
 * An Interpolator that must also report its current progress as a float.
 */
package com.lanmelor;

import android.view.animation.Interpolator;

public abstract class ProgressInterpolator implements Interpolator {
    public abstract float getProgress();
}
