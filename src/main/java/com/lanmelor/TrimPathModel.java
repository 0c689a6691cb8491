package com.lanmelor;

import novel.animation.trim.TrimPathType;

/**
 * A lottie trim path: its name, whether it is hidden, how it trims (TrimPathType) and the three
 * animatable values (start, end, offset) that AnimationGroup2 animates. Written from its caller.
 */
public class TrimPathModel {
    public final String name;
    public final TrimPathType type;
    public final FloatKeyframeAnimation2 firstValue;
    public final FloatKeyframeAnimation2 secondValue;
    public final FloatKeyframeAnimation2 thirdValue;
    public final boolean flag;

    public TrimPathModel(String name, TrimPathType type, FloatKeyframeAnimation2 firstValue,
            FloatKeyframeAnimation2 secondValue, FloatKeyframeAnimation2 thirdValue, boolean flag) {
        this.name = name;
        this.type = type;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.flag = flag;
    }
}
