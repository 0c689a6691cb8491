package com.lanmelor;

/**
 * Listens to a keyframe animation: told each time its value may have changed.
 */
public interface ContentGroupContainer {
    void onValueChanged();
}
