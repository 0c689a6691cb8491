/*
 * Applies the spline value evaluated at the given time as the view's horizontal translation, and
 * returns the isRunning flag.
 */
package com.lanmelor;

import android.view.View;

public class TranslationXAnimator extends WaveSplineSet {

    @Override
    public boolean computeValue(View tag, float translation,
            long timePoint, MatrixCache extras) {
        tag.setTranslationX(evaluate(translation, timePoint, tag, extras));
        return isRunning;
    }
}
