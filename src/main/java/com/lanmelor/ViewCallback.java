package com.lanmelor;

import java.util.List;

public interface ViewCallback {
    <T> void onValueChanged(T newValue, AnimatableValue3<T> animatableValue);

    /**
     * Gives the node's new index within siblings under parent.
     */
    void onNodeMoved(KeyPath node, int newIndex, List<KeyPath> siblings, KeyPath parent);
}
