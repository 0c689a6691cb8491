/*
 * Abstract keyframe animation whose keyframe and output types are both T.
 */
package com.lanmelor;

import java.util.List;

public abstract class KeyframeListAnimation2<T> extends BaseKeyframeAnimation4<T, T> {
    public KeyframeListAnimation2(List<? extends Keyframe3<T>> keyframes) {
        super(keyframes);
    }
}
