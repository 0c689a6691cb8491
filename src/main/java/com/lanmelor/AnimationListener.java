package com.lanmelor;

/**
 * Told when an animation is cancelled.
 */
public interface AnimationListener {
    void onCancel();
}
