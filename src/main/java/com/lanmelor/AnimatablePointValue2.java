package com.lanmelor;

import java.util.List;

/**
 * A value given by {@link Keyframe2} keyframes, static when it never changes; createAnimation gives
 * a new animation over them.
 */
public interface AnimatablePointValue2<K, A> {
    List<Keyframe2<K>> getKeyframes();

    boolean isStatic();

    KeyframeAnimation<K, A> createAnimation();
}
