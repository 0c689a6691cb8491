/*
 * Describes a point animated along keyframes and builds its animation: a point keyframe evaluator
 * when the first keyframe is static, otherwise a path keyframe animation.
 */
package com.lanmelor;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePathValue implements AnimatableValue<PointF, PointF> {
   public  final List<Keyframe4<PointF>> keyframes;
    public AnimatablePathValue(List<Keyframe4<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public BaseKeyframeAnimation2<PointF, PointF> createAnimation() {
        // Needs at least one keyframe, since get(0) is read without a size check.
        return keyframes.get(0).isStatic() ? new PointKeyframeEvaluator(keyframes) : new PathKeyframeAnimation2(keyframes);
    }
    @Override
    public List<Keyframe4<PointF>> getKeyframes() {
        return keyframes;
    }
    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }
}
