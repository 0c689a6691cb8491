package com.lanmelor;

/**
 * A gradient's colour stops: positions along the gradient and the ARGB colour at each.
 */
public class ColorValue {
    public final float[] positions;
    public final int[] colors;

    public ColorValue(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public float[] getPositions() {
        return positions;
    }

    public int[] getColors() {
        return colors;
    }

    public int getColorCount() {
        return colors.length;
    }

    /**
     * Sets this gradient's stops between gradient1 (progress 0) and gradient2 (progress 1),
     * each position and colour channel interpolated linearly. Both must have as many stops as
     * this one.
     */
    public void lerp(ColorValue gradient1, ColorValue gradient2, float progress) {
        if (gradient1.colors.length != gradient2.colors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary ("
                    + gradient1.colors.length + " vs " + gradient2.colors.length + ")");
        }
        for (int i = 0; i < gradient1.colors.length; i++) {
            positions[i] = gradient1.positions[i] + progress * (gradient2.positions[i] - gradient1.positions[i]);
            colors[i] = lerpArgb(gradient1.colors[i], gradient2.colors[i], progress);
        }
    }

    public static int lerpArgb(int start, int end, float fraction) {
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
