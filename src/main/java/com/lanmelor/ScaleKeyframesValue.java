package com.lanmelor;

import java.util.Collections;
import java.util.List;

/** The keyframes of an animated scale (x and y factors), or one fixed scale. */
public class ScaleKeyframesValue {
    public final List<? extends Keyframe2<?>> keyframes;

    public ScaleKeyframesValue(com.lanmelor.Dimension2F value) {
        this(Collections.singletonList(new Keyframe2<>(value)));
    }

    public ScaleKeyframesValue(List<? extends Keyframe2<?>> keyframes) {
        this.keyframes = keyframes;
    }
}
