/*
 * Animation interpolator whose modes 1 and 2 apply the same piecewise curve; any other mode
 * returns the input unchanged.
 */
package com.lanmelor;

import android.view.animation.Interpolator;

public class ModeInterpolator implements Interpolator {
    public int mode;

    public ModeInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public float getInterpolation(float input) {
        // The float input is widened to double for the comparisons. Tracing the curve: 0.2 maps to
        // 0.066, the range 0.3 to 0.5 holds at 0.1, 0.6 maps to 0.15, 0.75 maps to 0.5, and
        // everything from 0.8 up is 1. Just below 0.8 the output nears 0.8 before it jumps to 1.
        float result = input;
        if (mode == 1) {
            if (input < 0.3d) {
                result = 0.33f * input;
            } else if (input < 0.5d) {
                result = 0.1f;
            } else if (input < 0.7d) {
                result = (0.5f * input) - 0.15f;
            } else if (input < 0.8d) {
                result = (6.0f * input) - 4.0f;
            } else {
                result = 1f;
            }
        } else if (mode == 2) {
            if (input < 0.3d) {
                result = 0.33f * input;
            } else if (input < 0.5d) {
                result = 0.1f;
            } else if (input < 0.7d) {
                result = (0.5f * input) - 0.15f;
            } else if (input < 0.8d) {
                result = (6.0f * input) - 4.0f;
            } else {
                result = 1f;
            }
        }
        return result;
    }
}
