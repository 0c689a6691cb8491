package com.lanmelor;

/**
 * Supplies an animated property's value for each frame.
 */
public abstract class FrameValueCallback<T> {
    public abstract T getValue(Request2<T> frameInfo);
}
