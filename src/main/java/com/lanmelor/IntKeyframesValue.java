package com.lanmelor;

import java.util.Collections;
import java.util.List;

/** The keyframes of an animated whole number (an opacity in percent); none by default. */
public class IntKeyframesValue {
    public final List<Keyframe2<Integer>> keyframes;

    public IntKeyframesValue() {
        this(Collections.<Keyframe2<Integer>>emptyList());
    }

    public IntKeyframesValue(List<Keyframe2<Integer>> keyframes) {
        this.keyframes = keyframes;
    }
}
