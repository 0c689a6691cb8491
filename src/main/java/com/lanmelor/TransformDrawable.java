/*
 * BaseDrawable that draws nothing and reports empty bounds. computeBounds still combines the
 * parent matrix with the animation transform into tempMatrix before zeroing outBounds.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class TransformDrawable extends BaseDrawable {
    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    public TransformDrawable(AnimationContext animationContext, LayerInfo layer) {
        super(animationContext, layer);
    }

    @Override
    public void computeBounds(RectF outBounds, Matrix parentMatrix) {
        this.tempMatrix.set(parentMatrix);
        // preConcat applies the animation transform before the parent matrix.
        this.tempMatrix.preConcat(this.animationContext.getTransform());
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
