package com.lanmelor;

import android.graphics.PointF;

/**
 * The transform of a lottie layer or shape group: keyframed anchor point, position, scale, rotation
 * and opacity, and for a repeater the start and end opacity of its copies (null elsewhere). The
 * group holding it applies it, so it makes no content of its own. Written from its callers.
 */
public class AnimatableTransformModel implements ContentModel {
    public final AnimatableValue<PointF, PointF> anchorPoint;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableValue<FloatPair, FloatPair> scale;
    public final FloatKeyframeAnimation2 rotation;
    public final Options opacity;
    public final FloatKeyframeAnimation2 startOpacity;
    public final FloatKeyframeAnimation2 endOpacity;

    public AnimatableTransformModel(AnimatableValue<PointF, PointF> anchorPoint,
            AnimatableValue<PointF, PointF> position, AnimatableValue<FloatPair, FloatPair> scale,
            FloatKeyframeAnimation2 rotation, Options opacity, FloatKeyframeAnimation2 startOpacity,
            FloatKeyframeAnimation2 endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    public MatrixSource createTransform() {
        return new MatrixSource(this);
    }

    @Override
    public NamedNode toContent(LottieDrawable drawable, BaseLayer layer) {
        return null;
    }
}
