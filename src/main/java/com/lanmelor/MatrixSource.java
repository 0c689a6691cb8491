package com.lanmelor;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * The animated transform of a lottie layer, shape group or repeater: builds its matrix from the
 * keyframed anchor point, position, scale and rotation of an AnimatableTransformModel and holds its
 * opacity (and a repeater's start and end opacity). A part the model lacks stays null. Written from
 * its callers.
 */
public class MatrixSource {
    /** Reset and reused by both getMatrix methods, so a matrix returned earlier changes on the next call. */
    public final Matrix matrix = new Matrix();

    public final BaseKeyframeAnimation2<PointF, PointF> anchorPoint;
    public final BaseKeyframeAnimation2<PointF, PointF> position;
    public final BaseKeyframeAnimation2<FloatPair, FloatPair> scale;
    public final BaseKeyframeAnimation2<Float, Float> rotation;
    public final BaseKeyframeAnimation2<Integer, Integer> opacity;
    public final BaseKeyframeAnimation2<Float, Float> startOpacity;
    public final BaseKeyframeAnimation2<Float, Float> endOpacity;

    public MatrixSource(AnimatableTransformModel model) {
        anchorPoint = model.anchorPoint == null ? null : model.anchorPoint.createAnimation();
        position = model.position == null ? null : model.position.createAnimation();
        scale = model.scale == null ? null : model.scale.createAnimation();
        rotation = model.rotation == null ? null : model.rotation.createAnimation();
        opacity = model.opacity == null ? null : model.opacity.createAnimation();
        startOpacity = model.startOpacity == null ? null : model.startOpacity.createAnimation();
        endOpacity = model.endOpacity == null ? null : model.endOpacity.createAnimation();
    }

    /** Adds every animation to the layer, which moves them on with its progress. */
    public void setLayer(BaseLayer layer) {
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
    }

    /** The listener is told of every change of any part. */
    public void addListener(ContentGroupContainer listener) {
        BaseKeyframeAnimation2<?, ?>[] parts = {anchorPoint, position, scale, rotation, opacity,
                startOpacity, endOpacity};
        for (BaseKeyframeAnimation2<?, ?> part : parts) {
            if (part != null) {
                part.listeners.add(listener);
            }
        }
    }

    /** Moves a point by -anchor, then scales, rotates and moves it by position. */
    public Matrix getMatrix() {
        matrix.reset();
        if (position != null) {
            PointF p = position.getValue();
            if (p.x != 0f || p.y != 0f) {
                matrix.preTranslate(p.x, p.y);
            }
        }
        if (rotation != null) {
            float r = rotation.getValue();
            if (r != 0f) {
                matrix.preRotate(r);
            }
        }
        if (scale != null) {
            FloatPair s = scale.getValue();
            if (s.first != 1f || s.second != 1f) {
                matrix.preScale(s.first, s.second);
            }
        }
        if (anchorPoint != null) {
            PointF a = anchorPoint.getValue();
            if (a.x != 0f || a.y != 0f) {
                matrix.preTranslate(-a.x, -a.y);
            }
        }
        return matrix;
    }

    /**
     * The transform applied amount times, for a repeater copy: position times amount, scale to the
     * power of amount, rotation times amount about the anchor point.
     */
    public Matrix getMatrix(float amount) {
        matrix.reset();
        if (position != null) {
            PointF p = position.getValue();
            matrix.preTranslate(p.x * amount, p.y * amount);
        }
        if (scale != null) {
            FloatPair s = scale.getValue();
            matrix.preScale((float) Math.pow(s.first, amount), (float) Math.pow(s.second, amount));
        }
        if (rotation != null) {
            PointF a = anchorPoint == null ? null : anchorPoint.getValue();
            matrix.preRotate(rotation.getValue() * amount, a == null ? 0f : a.x, a == null ? 0f : a.y);
        }
        return matrix;
    }

    /**
     * Sets the callback on the part the property key names; false when the key is no transform
     * key or the transform lacks that part.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> boolean applyValueCallback(T property, LottieValueCallback<T> callback) {
        BaseKeyframeAnimation2 part;
        if (property == PropertyKeys.POINT_A) {
            part = anchorPoint;
        } else if (property == PropertyKeys.POINT_B) {
            part = position;
        } else if (property == PropertyKeys.PATH_FACTORY) {
            part = scale;
        } else if (property == PropertyKeys.FLOAT_ONE) {
            part = rotation;
        } else if (property == PropertyKeys.CONST_INT_3) {
            part = opacity;
        } else if (property == PropertyKeys.FLOAT_TWELVE) {
            part = startOpacity;
        } else if (property == PropertyKeys.FLOAT_TWELVE_ALIAS) {
            part = endOpacity;
        } else {
            return false;
        }
        if (part == null) {
            return false;
        }
        part.setValueCallback(callback);
        return true;
    }
}
