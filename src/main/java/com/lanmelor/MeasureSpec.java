/*
 * Immutable value holding four edge coordinates, compared and hashed by those four fields only.
 */
package com.lanmelor;

public final class MeasureSpec {

    public final int top;
    public final int left;
    public final int bottom;
    public final int right;

    /**
     * viewWidth and viewHeight are ignored, and width and height are stored as right and bottom
     * without adding x and y, so (…, 10, 20, 30, 40) gives left 10, top 20, right 30, bottom 40.
     */
    public MeasureSpec(int viewWidth, int viewHeight, int x, int y, int width, int height) {
        this.left = x;
        this.top = y;
        this.right = width;
        this.bottom = height;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof MeasureSpec)) {
            return false;
        } else {
            MeasureSpec other = (MeasureSpec) o;
            return this.left != other.left ? false : (this.top != other.top ? false : (this.right != other.right ? false : this.bottom == other.bottom));
        }
    }

    @Override
    public int hashCode() {
        // Folds right, bottom, top, left with base 13, letting int overflow wrap; with right 1 and
        // the rest 0 the result is 1·13³ = 2197.
        int prime = 13;
        int result = this.right;
        result = result * prime + this.bottom;
        result = result * prime + this.top;
        result = result * prime + this.left;
        return result;
    }
}
