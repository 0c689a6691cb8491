/*
 * Sets the view's rotation to the value evaluate returns for rate and time, then reports
 * isRunning.
 */
package com.lanmelor;

import android.view.View;

public class RotationTransition extends WaveSplineSet {

    @Override
    public boolean computeValue(View view, float rate, long time, MatrixCache matrixCache) {
        float rotation = evaluate(rate, time, view, matrixCache);
        view.setRotation(rotation);
        return isRunning;
    }
}
