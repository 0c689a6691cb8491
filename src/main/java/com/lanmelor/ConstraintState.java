package com.lanmelor;

/**
 * One state of a ConstraintStateSet: the area it applies to. A NaN bound leaves that side open.
 */
public class ConstraintState {
    public float mMinWidth = Float.NaN;
    public float mMinHeight = Float.NaN;
    public float mMaxWidth = Float.NaN;
    public float mMaxHeight = Float.NaN;

    public boolean contains(float x, float y) {
        if (!Float.isNaN(mMinWidth) && x < mMinWidth) {
            return false;
        }
        if (!Float.isNaN(mMinHeight) && y < mMinHeight) {
            return false;
        }
        if (!Float.isNaN(mMaxWidth) && x > mMaxWidth) {
            return false;
        }
        return Float.isNaN(mMaxHeight) || y <= mMaxHeight;
    }
}
