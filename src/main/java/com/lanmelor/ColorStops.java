/*
 * Holds a gradient as parallel arrays of stop positions and colors, and can overwrite them in
 * place with a stop-by-stop blend of two other gradients that have the same stop count.
 */
package com.lanmelor;

public class ColorStops {
    public final int[] colors;
    public final float[] positions;

    public ColorStops(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /**
     * Writes into this instance's existing arrays without reallocating, so they must be at least
     * as long as c0's or the loop throws an index error.
     */
    public void interpolate(ColorStops c0, ColorStops c1, float t) {
        if (c0.colors.length != c1.colors.length) {
            throw new IllegalArgumentException(StringUtils3.newBuilder("Cannot interpolate between gradients. Lengths vary (")
                    .append(c0.colors.length).append(" vs ").append(c1.colors.length).append(")").toString());
        }
        for (int index = 0; index < c0.colors.length; index++) {
            this.positions[index] = ColorMath.lerp(c0.positions[index], c1.positions[index], t);
            this.colors[index] = BlurUtils.interpolateColor(t, c0.colors[index], c1.colors[index]);
        }
    }
}
