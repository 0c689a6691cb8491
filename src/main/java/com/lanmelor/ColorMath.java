package com.lanmelor;

/**
 * Linear interpolation and clamping used by animations.
 */
public final class ColorMath {
    private ColorMath() {
    }

    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    public static int lerpInt(int start, int end, float fraction) {
        return (int) (start + fraction * (end - start));
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
