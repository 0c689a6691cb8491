package com.lanmelor;

import java.util.List;

/**
 * A value given by keyframes; static when it never changes over the animation.
 */
public interface KeyframeValue<V, O> {

    List<Keyframe3<V>> getKeyframes();

    boolean isStatic();

    /** A new animation over these keyframes. */
    BaseKeyframeAnimation4<V, O> createAnimation();
}
