/*
 * Holds a point's keyframes and picks the animation type from the first keyframe alone.
 */
package com.lanmelor;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

public class PointAnimatableValue implements AnimatablePointValue<PointF, PointF> {
    public final List<AnimationKeyframe<PointF>> keyframes;

    /**
     * The default is a single keyframe at the origin, held in an immutable singleton list.
     */
    public PointAnimatableValue() {
        this.keyframes = Collections.singletonList(new AnimationKeyframe<>(new PointF(0.0f, 0.0f)));
    }

    public PointAnimatableValue(List<AnimationKeyframe<PointF>> list) {
        this.keyframes = list;
    }

    @Override // com.lanmelor.AnimatablePointValue
    public KeyframeAnimation<PointF, PointF> createAnimation() {
        // An empty list fails here with IndexOutOfBoundsException; a static first keyframe picks
        // PointKeyframeAnimation, and anything else gets PathKeyframeAnimation.
        if (this.keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(this.keyframes);
        }
        return new PathKeyframeAnimation(this.keyframes);
    }
}
