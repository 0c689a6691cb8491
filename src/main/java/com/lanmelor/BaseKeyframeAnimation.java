/*
 * Holds the keyframe list behind a keyframe-backed value and reports whether that value is static.
 * It also renders the keyframes as text.
 */
package com.lanmelor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class BaseKeyframeAnimation<V, O> implements KeyframeValue<V, O> {
    public final List<Keyframe3<V>> keyframes;

    /**
     * Wraps a single value in a one-element immutable list, so isStatic then depends only on that
     * keyframe's own isStatic.
     */
    public BaseKeyframeAnimation(V value) {
        this(Collections.singletonList(new Keyframe3<>(value)));
    }

    public BaseKeyframeAnimation(List<Keyframe3<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe3<V>> getKeyframes() {
        return keyframes;
    }

    @Override public boolean isStatic() {
        // An empty list counts as static. For example, one keyframe whose isStatic is false gives
        // false, and any list of two keyframes also gives false.
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        return sb.toString();
    }

}
