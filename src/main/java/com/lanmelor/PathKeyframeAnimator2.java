package com.lanmelor;

import java.util.List;

/**
 * Animatable scale: keyframes of a width/height scale pair.
 */
public class PathKeyframeAnimator2 extends KeyframeValueBase<ScaleSize, ScaleSize> {
    public PathKeyframeAnimator2(List<Keyframe2<ScaleSize>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<ScaleSize, ScaleSize> createAnimation() {
        return new ScaleSizeKeyframeAnimation(keyframes);
    }
}
