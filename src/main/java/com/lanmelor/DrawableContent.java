package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A piece of content that draws itself through a matrix with an alpha and reports its bounds.
 */
public interface DrawableContent extends AnimatableContent {
    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    /**
     * Sets outBounds to this content's bounds mapped through parentMatrix.
     */
    void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);
}
