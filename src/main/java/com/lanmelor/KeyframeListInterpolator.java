/*
 * Builds a color gradient keyframe animation after giving each keyframe's start and end gradients
 * the same stop positions. The constructor aligns the list before passing it to the base class,
 * and createAnimation hands the aligned keyframes to a GradientKeyframeAnimation.
 */
package com.lanmelor;

import java.util.Arrays;
import java.util.List;

public class KeyframeListInterpolator extends KeyframeValueBase<ColorGradient, ColorGradient> {
    
    public static Keyframe2<ColorGradient> alignKeyframe(Keyframe2<ColorGradient> keyframe) {
        ColorGradient start = keyframe.startValue;
        ColorGradient end = keyframe.endValue;
        
        // Only differing lengths trigger resampling at the merged times; a null gradient, or equal
        // lengths with different positions, leaves the keyframe unchanged.
        if (start != null && end != null && start.getPositions().length != end.getPositions().length) {
            float[] times = mergeKeyTimes(start.getPositions(), end.getPositions());
            keyframe = keyframe.copyWithValues(start.withPositions(times), end.withPositions(times));
        }
        return keyframe;
    }
    
    public static List<Keyframe2<ColorGradient>> alignKeyframes(List<Keyframe2<ColorGradient>> keyframes) {
        for (int i = 0; i < keyframes.size(); i++) {
            // Entries are replaced in place, so the list must support set, and that same list is
            // returned.
            keyframes.set(i, alignKeyframe(keyframes.get(i)));
        }
        return keyframes;
    }
    
    // Sorted union of both arrays with duplicates removed.
    public static float[] mergeKeyTimes(float[] start, float[] end) {
        float[] merged = new float[start.length + end.length];
        System.arraycopy(start, 0, merged, 0, start.length);
        System.arraycopy(end, 0, merged, start.length, end.length);
        
        Arrays.sort(merged);
        int count = 0;
        // NaN equals nothing, so the first sorted entry is always kept: [0, 0.5, 1] and [0, 1]
        // sort to [0, 0, 0.5, 1, 1] and compact to [0, 0.5, 1].
        float lastValue = Float.NaN;
        for (float value : merged) {
            if (value != lastValue) {
                merged[count++] = value;
                lastValue = value;
            }
        }
        return Arrays.copyOfRange(merged, 0, count);
    }
    
    public KeyframeListInterpolator(List<Keyframe2<ColorGradient>> keyframes) {
        super(alignKeyframes(keyframes));
    }
    
    @Override
    public KeyframeAnimation<ColorGradient, ColorGradient> createAnimation() {
        return new GradientKeyframeAnimation(keyframes);
    }
}
