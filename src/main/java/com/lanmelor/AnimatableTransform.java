/*
 * Groups the animated values of a transform (anchor point, position, path animator, rotation,
 * skew, skew angle, scale, opacity and secondary scale) into one holder whose fields are final and
 * read through getters. createAnimation passes the whole holder to a new AnimatableTransform2. The
 * empty constructor gives a holder in which every value is null.
 */
package com.lanmelor;

import android.graphics.PointF;

public class AnimatableTransform implements LayerFactory {
    public final AnimatablePointValue2<PointF, PointF> position;
    public final PointKeyframeProvider anchorPoint;
    public final PathKeyframeAnimator2 pathAnimator;
    public final FloatKeyframeAnimation3 rotation;
    public final FloatKeyframeAnimation3 scale;
    public final FloatKeyframeAnimation3 opacity;
    public final FloatKeyframeAnimation3 skewAngle;
    public final IntegerKeyframeAnimation4 skew;
    public final FloatKeyframeAnimation3 secondaryScale;

    public AnimatableTransform() {
        // Every getter of this instance then returns null, so each component counts as absent.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments go to fields in this order: anchor point, position, path animator, rotation, skew,
     * skew angle, scale, opacity, secondary scale. That order differs from the field declaration
     * order, so positional callers must follow the parameters, not the fields.
     */
    public AnimatableTransform(PointKeyframeProvider pointKeyframeProvider, AnimatablePointValue2<PointF, PointF> animatablePointValue, PathKeyframeAnimator2 pathKeyframeAnimator, FloatKeyframeAnimation3 floatKeyframeAnimation, IntegerKeyframeAnimation4 integerKeyframeAnimation, FloatKeyframeAnimation3 floatKeyframeAnimation2, FloatKeyframeAnimation3 floatKeyframeAnimation3, FloatKeyframeAnimation3 floatKeyframeAnimation4, FloatKeyframeAnimation3 floatKeyframeAnimation5) {
        this.anchorPoint = pointKeyframeProvider;
        this.position = animatablePointValue;
        this.pathAnimator = pathKeyframeAnimator;
        this.rotation = floatKeyframeAnimation;
        this.skew = integerKeyframeAnimation;
        this.skewAngle = floatKeyframeAnimation2;
        this.scale = floatKeyframeAnimation3;
        this.opacity = floatKeyframeAnimation4;
        this.secondaryScale = floatKeyframeAnimation5;
    }

    public PathKeyframeAnimator2 getPathAnimator() {
        return this.pathAnimator;
    }

    public IntegerKeyframeAnimation4 getSkew() {
        return this.skew;
    }

    public FloatKeyframeAnimation3 getSkewAngle() {
        return this.skewAngle;
    }

    public FloatKeyframeAnimation3 getScale() {
        return this.scale;
    }

    public FloatKeyframeAnimation3 getSecondaryScale() {
        return this.secondaryScale;
    }

    public AnimatablePointValue2<PointF, PointF> getPosition() {
        return this.position;
    }

    public FloatKeyframeAnimation3 getRotation() {
        return this.rotation;
    }

    public FloatKeyframeAnimation3 getOpacity() {
        return this.opacity;
    }

    /**
     * Each call builds a new AnimatableTransform2 around this same holder.
     */
    public AnimatableTransform2 createAnimation() {
        return new AnimatableTransform2(this);
    }

    public PointKeyframeProvider getAnchorPoint() {
        return this.anchorPoint;
    }

    @Override
    public AnimatableContent createLayer(AnimationComposition composition, com.bytedance.adsdk.lottie.a animationComposition, com.bytedance.adsdk.lottie.ox.ox.b builder) {
        return null;
    }
}
