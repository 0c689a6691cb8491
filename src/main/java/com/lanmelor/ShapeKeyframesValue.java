package com.lanmelor;

import java.util.List;

/** The keyframes of an animated shape path (the parsed shape of each keyframe). */
public class ShapeKeyframesValue {
    public final List<? extends Keyframe2<?>> keyframes;

    public ShapeKeyframesValue(List<? extends Keyframe2<?>> keyframes) {
        this.keyframes = keyframes;
    }
}
