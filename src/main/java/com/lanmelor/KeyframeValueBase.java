package com.lanmelor;

import java.util.List;

/**
 * Holds the keyframes of a value by reference; static when there are none or the only one is
 * static.
 */
public abstract class KeyframeValueBase<V, O> implements AnimatablePointValue2<V, O> {
    public final List<Keyframe2<V>> keyframes;

    public KeyframeValueBase(List<Keyframe2<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe2<V>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }
}
