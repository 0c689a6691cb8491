package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the lottie layer copies (ClearBoundsDrawable, ContainerLayer2, SolidColorLayer2 ...): holds
 * the drawable it draws for, its layer model and transform, the keyframe animations its contents add
 * and the matrix its bounds are measured in. Written from its callers.
 */
public abstract class BaseLayer implements DrawingContent, ContentGroupContainer {
    public final LottieDrawable lottieDrawable;
    public final DrawLayer layerModel;
    public final MatrixSource transform;
    public final Matrix matrix = new Matrix();
    public final Matrix boundsMatrix = new Matrix();
    public final List<BaseKeyframeAnimation2<?, ?>> animations = new ArrayList<>();
    public final List<BaseKeyframeAnimation4<?, ?>> keyframeAnimations = new ArrayList<>();

    public BaseLayer(LottieDrawable lottieDrawable, DrawLayer layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
        transform = new MatrixSource(layerModel.transform);
        transform.setLayer(this);
        transform.addListener(this);
    }

    public void addAnimation(BaseKeyframeAnimation2<?, ?> newAnimation) {
        if (newAnimation == null) {
            return;
        }
        animations.add(newAnimation);
    }

    /** Takes an animation of the contents built on BaseKeyframeAnimation4 (e.g. TrimPathContent's path). */
    public void addAnimation(BaseKeyframeAnimation4<?, ?> newAnimation) {
        if (newAnimation == null) {
            return;
        }
        keyframeAnimations.add(newAnimation);
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return layerModel.name;
    }

    /**
     * Draws the layer through drawLayer, under its transform and with its opacity, unless its model
     * hides it.
     */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (layerModel.hidden) {
            return;
        }
        matrix.set(parentMatrix);
        matrix.preConcat(transform.getMatrix());
        int opacity = transform.opacity == null ? 100 : transform.opacity.getValue();
        int alpha = (int) (parentAlpha / 255f * opacity / 100f * 255);
        drawLayer(canvas, matrix, alpha);
    }

    /** Draws the layer's own content; a layer that draws in draw leaves this empty. */
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    /** Starts from empty bounds; boundsMatrix becomes parentMatrix under the layer's transform. */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
        boundsMatrix.preConcat(transform.getMatrix());
    }

    @Override
    public void resolveKeyPath(KeyPath2 keyPath, int depth, List<KeyPath2> accumulator,
                               KeyPath2 currentPartialKeyPath) {
        PathMath.addIfMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        transform.applyValueCallback(property, callback);
    }
}
