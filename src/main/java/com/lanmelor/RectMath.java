package com.lanmelor;

/**
 * Aspect-ratio arithmetic of the crop window (ratio = width / height).
 */
public final class RectMath {
    private RectMath() {
    }

    /** The aspect ratio of the rectangle. */
    public static float slope(float left, float top, float right, float bottom) {
        return (right - left) / (bottom - top);
    }

    /** The height that the width between left and right has at the given aspect ratio. */
    public static float normalize(float left, float right, float aspectRatio) {
        return (right - left) / aspectRatio;
    }
}
