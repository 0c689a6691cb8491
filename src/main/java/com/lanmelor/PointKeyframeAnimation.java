/*
 * Holds keyframes of FloatPair points and builds their animation by passing the keyframe list to
 * ValueCallbackProcessor.
 */
package com.lanmelor;

import java.util.List;

public class PointKeyframeAnimation extends AbstractKeyframes<FloatPair, FloatPair> {
    public PointKeyframeAnimation(List<Keyframe4<FloatPair>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<FloatPair, FloatPair> createAnimation() {
        return new ValueCallbackProcessor(this.keyframes);
    }
}
