package com.lanmelor;

import com.bytedance.adsdk.lottie.ox.d_2;

import java.util.List;

/** The keyframes of an animated text document. */
public class TextKeyframeAnimator extends KeyframeValueBase<d_2, d_2> {
    public TextKeyframeAnimator(List<Keyframe2<d_2>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<d_2, d_2> createAnimation() {
        return new ShapeKeyframeAnimation3(keyframes);
    }
}
