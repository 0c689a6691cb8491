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
            colors[i] = ArgbMath.lerpArgb(progress, gradient1.colors[i], gradient2.colors[i]);
        }
    }
}
