package com.lanmelor;

import java.util.List;

/**
 * Animates a colour gradient between keyframes; one gradient, sized from the first keyframe, is
 * reused for every result.
 */
public class GradientKeyframeAnimation extends KeyframeListAnimation<ColorGradient> {
    public final ColorGradient gradient;

    public GradientKeyframeAnimation(List<Keyframe2<ColorGradient>> keyframes) {
        super(keyframes);
        ColorGradient startValue = keyframes.get(0).startValue;
        int size = startValue == null ? 0 : startValue.getSize();
        this.gradient = new ColorGradient(new float[size], new int[size]);
    }

    @Override
    public ColorGradient getValueAt(Keyframe2<ColorGradient> keyframe, float keyframeProgress) {
        gradient.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
        return gradient;
    }
}
