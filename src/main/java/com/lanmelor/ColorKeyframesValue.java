package com.lanmelor;

import java.util.List;

/** The keyframes of an animated colour (the parsed ARGB colour of each keyframe). */
public class ColorKeyframesValue {
    public final List<? extends Keyframe2<?>> keyframes;

    public ColorKeyframesValue(List<? extends Keyframe2<?>> keyframes) {
        this.keyframes = keyframes;
    }
}
