/*
 * Static helpers for the Euclidean distance between two points and for rounding a float to an int.
 */
package com.lanmelor;

public final class MathUtils {

    public static float distance(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float distance(int x1, int y1, int x2, int y2) {
        int x = x1 - x2;
        int y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    public static int round(float value) {
        // Adds or subtracts 0.5 before the truncating cast, so halves round away from zero: 2.5
        // gives 3 and -2.5 gives -3.
        return (int) (value + ((value >= 0) ? 0.5f : -0.5f));
    }

}
