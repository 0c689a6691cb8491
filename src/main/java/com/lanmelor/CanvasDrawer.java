package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A named node that draws through a transform matrix and reports its bounds into a rectangle.
 */
public interface CanvasDrawer extends NamedNode {
    /**
     * @param canvas Graphics Canvas
     * @param matrix Rendered Matrix
     */
    void draw(Canvas canvas, Matrix matrix, int related);

    /**
     * @param canvas target rectangle
     * @param matrix Rendered Matrix
     */
    void drawBounds(RectF canvas, Matrix matrix, boolean selectBox);
}
