package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the lottie layer copies (ClearBoundsDrawable, ContainerLayer2, SolidColorLayer2 ...): holds
 * the drawable it draws for, its layer model, the keyframe animations its contents add and the matrix
 * its bounds are measured in. Written from its callers.
 */
public abstract class BaseLayer {
    public final LottieDrawable lottieDrawable;
    public final DrawLayer layerModel;
    public final Matrix boundsMatrix = new Matrix();
    public final List<BaseKeyframeAnimation2<?, ?>> animations = new ArrayList<>();

    public BaseLayer(LottieDrawable lottieDrawable, DrawLayer layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
    }

    public void addAnimation(BaseKeyframeAnimation2<?, ?> newAnimation) {
        if (newAnimation == null) {
            return;
        }
        animations.add(newAnimation);
    }

    /** Draws the layer through drawLayer unless its model hides it. */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (layerModel.hidden) {
            return;
        }
        drawLayer(canvas, parentMatrix, parentAlpha);
    }

    /** Draws the layer's own content; a layer that draws in draw leaves this empty. */
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    /** Starts from empty bounds and keeps parentMatrix as the matrix subclasses map their content by. */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
    }
}
