package com.lanmelor;

import java.util.List;

/** The keyframes of an animated gradient (the parsed stops of each keyframe). */
public class GradientColorValue {
    public final List<? extends Keyframe2<?>> keyframes;

    public GradientColorValue(List<? extends Keyframe2<?>> keyframes) {
        this.keyframes = keyframes;
    }
}
