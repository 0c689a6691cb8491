/*
 * Small float helpers: an approximate atan2 built from a rational function, clamping to a range,
 * and a test for closeness to one.
 */
package com.lanmelor;

import java.util.Random;

/**
 * Fast math
 */
 public final class FastMath {
    public static Random r = new Random();

    /**
     * Approximates atan2 with a rational function.
     *
     * @return atan2 value
     */
    public static float atan2(float y, float x) {
        // x of zero is handled first to avoid dividing by zero; the result is ±π/2 by the sign of
        // y, or 0 at the origin.
        if (x == 0.0f) {
            if (y > 0.0f) return 1.5707964f;
            else if (y == 0.0f) return 0.0f;
            else return -1.5707964f;
        }
        float a = y / x;
        float atan;
        if (Math.abs(a) < 1.0f) {
            // For |y/x| below 1, atan(a) ≈ a/(1+0.28a²). For example, a=0.5 gives 0.5/1.07 ≈
            // 0.467, against a true 0.464; negative x then shifts the result by ±π.
            atan = a / (0.28f * a * a + 1.0f);
            if (x < 0.0f) {
                if (y < 0.0f) return atan - 3.1415927f;
                return atan + 3.1415927f;
            }
        } else {
            // For |a| of 1 or more, the estimate is π/2 − a/(a²+0.28). The sign of a carries the
            // quadrant, so only negative y needs a −π shift.
            atan = 1.5707964f - a / (a * a + 0.28f);
            if (y < 0.0f) return atan - 3.1415927f;
        }
        return atan;
    }

    public static float clamp(float value, float a, float b) {
        if (value < a) return a;
        if (value > b) return b;
        return value;
    }

    public static boolean isNearOne(float value, float almost1) {
        // The tolerance is fixed at 1e-6 on either side of 1.
        return Math.abs(value - 1) <= 1e-06f;
    }
}
