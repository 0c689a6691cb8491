package com.lanmelor;

/**
 * Colour arithmetic on packed ARGB ints.
 */
public final class ArgbMath {

    private ArgbMath() {
    }

    /**
     * The colour a fraction of the way from start to end, each channel interpolated linearly.
     */
    public static int lerpArgb(float fraction, int start, int end) {
        int a = lerpChannel(start >>> 24, end >>> 24, fraction);
        int r = lerpChannel((start >> 16) & 0xff, (end >> 16) & 0xff, fraction);
        int g = lerpChannel((start >> 8) & 0xff, (end >> 8) & 0xff, fraction);
        int b = lerpChannel(start & 0xff, end & 0xff, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    public static int lerpChannel(int start, int end, float fraction) {
        return Math.round(start + fraction * (end - start));
    }
}
