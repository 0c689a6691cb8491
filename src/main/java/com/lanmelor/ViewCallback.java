/*
 * Receives value changes of animatable values and moves of key-path nodes among their siblings.
 */
package com.lanmelor;

import java.util.List;

public interface ViewCallback {
    <T> void onValueChanged(T newValue, AnimatableValue3<T> animatableValue);

    void onNodeMoved(KeyPath2 node, int newIndex, List<KeyPath2> siblings, KeyPath2 parent);
}
