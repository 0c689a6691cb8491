/*
 * Static float helpers for straight-line math: ratios and scaled differences of values,
 * normalizing a value into a range, and reading a coordinate off a line through the point (cx, cy)
 * with a given slope.
 */
package com.lanmelor;

import android.graphics.Rect;

public final class MathUtils2 {

    public MathUtils2() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static float slope(float x1, float y1, float x2, float y2) {
        return (x2 - x1) / (y2 - y1);
    }

    /**
     * The from-to span is scaled by amount and then added to base, so from only sets the span's
     * size: base 10, from 2, to 6, amount 0.5 gives 0.5 * 4 + 10 = 12.
     */
    public static float interpolate(float base, float from, float to, float amount) {
        return amount * (to - from) + base;
    }

    public static float yAtX(float xAxis, float cx, float cy, float slope) {
        return cy - ((cx - xAxis) / slope);
    }

    /**
     * Width is cast to float before the division so the fraction is kept: a 1920 by 1080 rect
     * gives about 1.78.
     */
    public static float aspectRatio(Rect bounds) {
        return (float) bounds.width() / bounds.height();
    }

    public static float valueAtX(float cx, float cy, float xAxis, float slope) {
        return cy - (slope * (xAxis - cx));
    }

    /**
     * A range of 0 gives Infinity or NaN under float division rather than an exception.
     */
    public static float normalize(float min, float value, float range) {
        return (value - min) / range;
    }

    public static float scaledDelta(float start, float end, float pct) {
        return pct * (end - start);
    }

    public static float xAtY(float cy, float cx, float yAxis, float slope) {
        return (yAxis - cy) / slope + cx;
    }
}
