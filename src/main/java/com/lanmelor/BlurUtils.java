package com.lanmelor;

/**
 * Static helpers shared across the app.
 */
public final class BlurUtils {
    private BlurUtils() {
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Blends two ARGB colours channel by channel; fraction 0 gives start, 1 gives end.
     */
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        int a = (int) (((startColor >> 24) & 0xff) + fraction * (((endColor >> 24) & 0xff) - ((startColor >> 24) & 0xff)));
        int r = (int) (((startColor >> 16) & 0xff) + fraction * (((endColor >> 16) & 0xff) - ((startColor >> 16) & 0xff)));
        int g = (int) (((startColor >> 8) & 0xff) + fraction * (((endColor >> 8) & 0xff) - ((startColor >> 8) & 0xff)));
        int b = (int) ((startColor & 0xff) + fraction * ((endColor & 0xff) - (startColor & 0xff)));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
