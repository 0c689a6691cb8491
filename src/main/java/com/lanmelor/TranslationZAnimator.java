/*
 * Sets the view's translation Z to the value evaluated at t and returns whether the animation is
 * still running.
 */
package com.lanmelor;

import android.view.View;

public class TranslationZAnimator extends WaveSplineSet {

    @Override
    public boolean computeValue(View view, float t, long time, MatrixCache cache) {
        view.setTranslationZ(evaluate(t, time, view, cache));
        return isRunning;
    }

}
