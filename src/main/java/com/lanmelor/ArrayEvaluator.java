/*
 * Animates a list of ColorStops keyframes by interpolating between each keyframe's start and end
 * stops into one reused ColorStops object.
 */
package com.lanmelor;

import java.util.List;

public class ArrayEvaluator extends KeyframeAnimation<ColorStops, ColorStops> {
    public final ColorStops colorStops;

    public ArrayEvaluator(List<Keyframe2<ColorStops>> list) {
        super(list);
        int length;
        ColorStops startStops = list.get(0).startValue;
        if (startStops == null) {
            length = 0;
        } else {
            length = startStops.positions.length;
        }
        // The array length comes from the first keyframe's start stops, or is zero when those are
        // null; every frame returns this same object.
        this.colorStops = new ColorStops(new float[length], new int[length]);
    }

    @Override // com.lanmelor.KeyframeAnimation
    public ColorStops getValueAt(Keyframe2<ColorStops> keyframe, float f) {
        this.colorStops.interpolate(keyframe.startValue, keyframe.endValue, f);
        return this.colorStops;
    }
}
