/*
 * Holds a MatrixResult's matrix and curves together with an enabled flag and a start and end
 * index, all fixed at construction.
 */
package com.lanmelor;

public final class GradientBrush extends MatrixResult {
    public final boolean enabled;
    public final int startIndex;
    public final int endIndex;

    /**
     * The three extra values are stored as given, with no range or ordering check between
     * startIndex and endIndex.
     */
    public GradientBrush(BitMatrix matrix, PixelPoint[] curves, boolean enabled, int startIndex, int endIndex) {
        super(matrix, curves);
        this.enabled = enabled;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public int getEndIndex() {
        return this.endIndex;
    }
}
