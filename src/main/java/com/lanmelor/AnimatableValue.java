package com.lanmelor;

import java.util.List;

/**
 * A value given by keyframes, static when it never changes; createAnimation gives a new animation
 * over them.
 */
public interface AnimatableValue<T, K> {
    List<Keyframe4<T>> getKeyframes();

    boolean isStatic();

    BaseKeyframeAnimation2<T, K> createAnimation();
}
