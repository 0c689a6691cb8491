/*
 * Holds a gradient as parallel arrays of stop positions and colors, and can overwrite those arrays
 * in place with a blend of two other gradients.
 */
package com.lanmelor;

public class ColorGradient2 {

    public final float[] positions;
    public final int[] colors;

    public ColorGradient2(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public void interpolate(ColorGradient2 g1, ColorGradient2 g2, float fraction) {

        // Both sources must have the same number of colors, and this gradient's own arrays and
        // g1's positions must be at least that long.
        if (g1.colors.length != g2.colors.length) {
            throw new IllegalArgumentException(StringUtils3.appendAndBuild(StringUtils3.newBuilder(
                    "Cannot interpolate between gradients. Lengths vary (")
                    .append(g1.colors.length).append(" vs "), g2.colors.length, ")"));
        }

        for (int i = 0; i < g1.colors.length; i++) {
            positions[i] = ColorMath.lerp(g1.positions[i], g2.positions[i], fraction);
            colors[i] = BlurUtils.interpolateColor(fraction, g1.colors[i], g2.colors[i]);
        }
    }
}
