/*
 * Interpolates colour keyframes into one reused ColorValue, which is sized once and overwritten on
 * every getValue call.
 */
package com.lanmelor;

import java.util.List;

public class ColorAnimator extends KeyframeListAnimation2<ColorValue> {
    public final ColorValue tempColor;

    public ColorAnimator(List<Keyframe3<ColorValue>> keyframes) {
        super(keyframes);

        // The keyframe list must not be empty. A null first startValue gives a zero-length buffer.
        ColorValue initialValue = keyframes.get(0).startValue;
        int numColors = initialValue != null ? initialValue.getColorCount() : 0;
        tempColor = new ColorValue(new float[numColors], new int[numColors]);
    }

    @Override
    public ColorValue getValue(Keyframe3<ColorValue> keyframe, float keyframeProgress) {
        // Every call returns the same object, so a caller that keeps a result must copy it first.
        this.tempColor.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
        return this.tempColor;
    }
}
