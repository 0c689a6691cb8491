/*
 * Builds one keyframe animation each for anchor point, position, scale, rotation and opacity, plus
 * optional start and end opacity, from a ChainPolicy. It combines the current anchor, position,
 * scale and rotation values into a single Matrix owned by this object. Callers register a
 * DrawingContent on every animation with addListener, pass the animations to a layer with
 * addAnimationsTo, and can replace a property's values with addValueCallback. getMatrix and
 * getMatrixAt both reset and return that same matrix, so each call overwrites the previous result.
 */
package com.lanmelor;

import android.graphics.Matrix;
import android.graphics.PointF;

// 动画
public class TransformAnimation {

    public final Matrix matrix = new Matrix();

    public final BaseKeyframeAnimation3<PointF, PointF> anchorPoint;
    // 起点 aka position
    public final BaseKeyframeAnimation3<?, PointF> position;
    // 伸缩
    public final BaseKeyframeAnimation3<Dimension2F, Dimension2F> scale;
    // 旋转
    public final BaseKeyframeAnimation3<Float, Float> rotation;
    // 透明度
    public final BaseKeyframeAnimation3<Integer, Integer> opacity;
    /**
     * Both are null when the policy has none, and every method checks them before use.
     */
    public final BaseKeyframeAnimation3<?, Float> startOpacity;
    public final BaseKeyframeAnimation3<?, Float> endOpacity;


    public TransformAnimation(ChainPolicy spolicy){
        PointAnimatableValue apoint = spolicy.anchorPoint;
        // Only the first keyframe decides between the split and plain point animations, so the
        // list must not be empty.
        if (apoint.keyframes.get(0).hasSplitPath()) {
            this.anchorPoint = new SplitPointAnimation(apoint.keyframes);
        } else {
            this.anchorPoint = new PointAnimation(apoint.keyframes);
        }
        this.position = spolicy.position.createAnimation();
        this.scale = spolicy.scale.createAnimation();
        this.rotation = spolicy.rotation.createAnimation();
        this.opacity = spolicy.opacity.createAnimation();
        if (spolicy.startOpacity != null) {
            startOpacity = spolicy.startOpacity.createAnimation();
        } else {
            startOpacity = null;
        }
        if (spolicy.endOpacity != null) {
            endOpacity = spolicy.endOpacity.createAnimation();
        } else {
            endOpacity = null;
        }
    }

    /**
     * 获取矩阵
     */
    public Matrix getMatrix() {
        //重置多有状态
        matrix.reset();
        //位移
        PointF position = this.position.getValue();
        // Each step is pre-concatenated, so a point is mapped in reverse order: the anchor is
        // subtracted, then the point is scaled, rotated and finally moved by position, which makes
        // the anchor the pivot. For example, with anchor (10,10), scale 2, position (50,0) and no
        // rotation, the point (15,10) goes to (5,0), then (10,0), then (60,0). Steps that would
        // leave the matrix unchanged are skipped.
        if (position.x != 0F || position.y != 0F) {
            matrix.preTranslate(position.x , position.y);
        }
        //旋转
        float rotation = this.rotation.getValue();
        if (rotation != 0f) {
            matrix.preRotate(rotation);
        }
        //缩放
        Dimension2F size = scale.getValue();
        // Scale 1 on both axes is the identity; if either axis differs, both are applied.
        if (size.width != 1.0f || size.height != 1.0f) {
            matrix.preScale(size.width, size.height);
        }
        PointF anchor = anchorPoint.getValue();
        if (anchor.x != 0f || anchor.y != 0f) {
            matrix.preTranslate(-anchor.x, -anchor.y);
        }
        return matrix;
    }

    /**
     * Blends from the identity toward the full transform. Translation and rotation angle scale
     * linearly with progress, while scale uses width^progress and height^progress, so scale 4 at
     * progress 0.5 gives 2 and any scale at progress 0 gives 1. Rotation pivots on the anchor here
     * instead of translating by it as getMatrix does.
     */
    public Matrix getMatrixAt(float progress){
        PointF position = this.position.getValue();
        PointF anchor = this.anchorPoint.getValue();
        Dimension2F scale = this.scale.getValue();
        float rotation = this.rotation.getValue();

        matrix.reset();
        // Through pre-concatenation, a point is rotated about the anchor first, then scaled, then
        // translated.
        matrix.preTranslate(position.x * progress, position.y * progress);
        matrix.preScale((float) Math.pow(scale.width, progress), (float) Math.pow(scale.height, progress));
        matrix.preRotate(rotation * progress, anchor.x, anchor.y);
        return matrix;
    }

    /**
     * Registers the same listener on every present animation, so a change in any of them reaches
     * it.
     */
    public void addListener(DrawingContent listener){
        anchorPoint.listeners.add(listener);
        position.listeners.add(listener);
        scale.listeners.add(listener);
        rotation.listeners.add(listener);
        opacity.listeners.add(listener);
        if (startOpacity != null) {
            startOpacity.listeners.add(listener);
        }
        if (endOpacity != null) {
            endOpacity.listeners.add(listener);
        }
    }


    /**
     * Same set and order as addListener, so the layer receives five to seven animations.
     */
    public void addAnimationsTo(BaseDrawable layer) {
        layer.animations.add(anchorPoint);
        layer.animations.add(position);
        layer.animations.add(scale);
        layer.animations.add(rotation);
        layer.animations.add(opacity);
        if (startOpacity != null) {
            layer.animations.add(startOpacity);
        }
        if (endOpacity != null) {
            layer.animations.add(endOpacity);
        }
    }

    @SuppressWarnings("ConstantConditions")
    public <T> boolean addValueCallback(T property, AnimatableValue3<T> callback) {
        // Properties are matched by identity against the constants and the first match wins; the
        // casts are unchecked, so the callback's type has to match the property.
        if (property == AnimationConstants.POINT_A) {
            anchorPoint.setValueCallback((AnimatableValue3<PointF>) callback);
        } else if (property == AnimationConstants.POSITION) {
            position.setValueCallback((AnimatableValue3<PointF>) callback);
        } else if (property == AnimationConstants.SCALE) {
            scale.setValueCallback((AnimatableValue3<Dimension2F>) callback);
        } else if (property == AnimationConstants.ROTATION) {
            rotation.setValueCallback((AnimatableValue3<Float>) callback);
        } else if (property == AnimationConstants.OPACITY) {
            opacity.setValueCallback((AnimatableValue3<Integer>) callback);
        } else if (property == AnimationConstants.FLOAT_TWELVE && startOpacity != null) {
            startOpacity.setValueCallback((AnimatableValue3<Float>) callback);
        } else if (property == AnimationConstants.FLOAT_TWELVE_ALIAS && endOpacity != null) {
            endOpacity.setValueCallback((AnimatableValue3<Float>) callback);
        } else {
            // An unrecognised property binds nothing and reports false.
            return false;
        }
        return true;
    }

}
