/*
 * Immutable rectangle value that passes its start coordinates and end X to IntBounds and keeps
 * four inset values, two flags and two colour objects for callers to read.
 */
package com.lanmelor;

public final class AreaRect extends IntBounds {

    public final boolean fillEnabled;
    public final int top;
    public final Scene startColor;
    public final LineBreakLine endColor;
    public final int right;
    public final boolean outlined;
    public final int left;
    public final int bottom;

    public AreaRect(int startX, int startY, int endX, int endY, boolean fillEnabled, boolean outlined, boolean strokeEnabled, Scene startColor, LineBreakLine endColor, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        super(startX, startY, endX);
        this.left = paddingLeft;
        this.top = paddingTop;
        this.right = paddingRight;
        this.bottom = paddingBottom;
        this.outlined = outlined;
        this.fillEnabled = fillEnabled;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public String toString() {
        // Prints only the four insets in left, top, right, bottom order; insets 1, 2, 3, 4 give
        // "area: 1,2,3,4".
        return StringUtils3.newBuilder("area: ").append(this.left).append(",").append(this.top).append(",").append(this.right).append(",").append(this.bottom).toString();
    }
}
