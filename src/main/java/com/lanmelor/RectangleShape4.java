package com.lanmelor;

import android.graphics.PointF;

/** A rectangle shape as parsed: its centre position, size and corner roundedness. */
public class RectangleShape4 {
    public final String name;
    public final AnimatablePointValue2<PointF, PointF> position;
    public final AnimatableSizeValue size;
    public final FloatKeyframeAnimation3 roundedness;
    public final boolean hidden;

    public RectangleShape4(String name, AnimatablePointValue2<PointF, PointF> position, AnimatableSizeValue size,
                           FloatKeyframeAnimation3 roundedness, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.roundedness = roundedness;
        this.hidden = hidden;
    }
}
