/*
 * Holds a color gradient as parallel arrays of stop positions and ARGB colors, sampled by linear
 * interpolation between neighbouring stops. colorAt does the sampling, withPositions resamples
 * onto new stops through it, and lerp blends two equal-length gradients into this one in place,
 * writing into its own arrays.
 */
package com.lanmelor;

import java.util.Arrays;

public class ColorGradient {
    public final int[] colors;
    public final float[] positions;

    public ColorGradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /**
     * Positions must be sorted ascending for the binary search. Example: stops 0, 0.5, 1 and f
     * 0.25 give insertion point 1 and fraction 0.25 / 0.5 = 0.5 between colors 0 and 1.
     */
    public final int colorAt(float f) {
        int binarySearch = Arrays.binarySearch(this.positions, f);
        if (binarySearch >= 0) {
            return this.colors[binarySearch];
        }
        // Insertion point of a position that has no stop of its own
        int i = -(binarySearch + 1);
        // Before the first stop or past the last, the end color is held rather than extrapolated.
        if (i == 0) {
            return this.colors[0];
        }
        if (i >= this.colors.length) {
            return this.colors[this.colors.length - 1];
        }
        float start = this.positions[i - 1];
        return ArgbMath.lerpArgb((f - start) / (this.positions[i] - start), this.colors[i - 1], this.colors[i]);
    }

    public ColorGradient withPositions(float[] positions) {
        int[] colors = new int[positions.length];
        for (int i = 0; i < positions.length; i++) {
            colors[i] = colorAt(positions[i]);
        }
        return new ColorGradient(positions, colors);
    }

    public void lerp(ColorGradient from, ColorGradient to, float f) {
        if (from.colors.length == to.colors.length) {
            for (int i = 0; i < from.colors.length; i++) {
                this.positions[i] = PathUtils.lerpFloat(from.positions[i], to.positions[i], f);
                this.colors[i] = ArgbMath.lerpArgb(f, from.colors[i], to.colors[i]);
            }
            return;
        }
        throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + from.colors.length + " vs " + to.colors.length + ")");
    }

    public int[] getColors() {
        return this.colors;
    }

    public float[] getPositions() {
        return this.positions;
    }

    public int getSize() {
        return this.colors.length;
    }
}
