package com.lanmelor;

import android.graphics.PointF;

/**
 * A layer's transform as the animation file gives it: anchor point, position, scale, rotation,
 * opacity and the start/end opacities of its repeats. Position, rotation and the start/end
 * opacities may be absent (null).
 */
public class ChainPolicy {
    public final PathKeyframesValue anchor;
    public final AnimatablePointValue2<PointF, PointF> position;
    public final ScaleKeyframesValue scale;
    public final FloatKeyframeAnimation3 rotation;
    public final IntKeyframesValue opacity;
    public final FloatKeyframeAnimation3 startOpacity;
    public final FloatKeyframeAnimation3 endOpacity;

    public ChainPolicy(PathKeyframesValue anchor, AnimatablePointValue2<PointF, PointF> position,
                       ScaleKeyframesValue scale, FloatKeyframeAnimation3 rotation,
                       IntKeyframesValue opacity, FloatKeyframeAnimation3 startOpacity,
                       FloatKeyframeAnimation3 endOpacity) {
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }
}
