/*
 * Keyframe animation base whose keyframe values and animated output share the same type T.
 */
package com.lanmelor;

import java.util.List;

public abstract class KeyframeListAnimation<T> extends KeyframeAnimation<T, T> {
    public KeyframeListAnimation(List<? extends Keyframe2<T>> keyFrames) {
        super(keyFrames);
    }
}
