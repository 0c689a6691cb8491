/*
 * Mutable holder for one tween segment: start and end values plus six floats, of which set fills
 * all but endY and returns this for chaining.
 */
package com.lanmelor;

import com.bytedance.component.sdk.annotation.RestrictTo;

public class TweenValues<T> {
    public T startValue;
    public T endValue;
    public float startX;
    public float startY;
    public float endX;
    public float controlX;
    public float controlY;

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public TweenValues<T> set(float startFrameIndex, float durationFrames, T start, T end, float startTime, float smoothingIn, float smoothingOut) {
        // Parameters go to fields in order: startFrameIndex to startX, durationFrames to startY,
        // startTime to endX, and the smoothing values to controlX and controlY.
        this.startX = startFrameIndex;
        this.startY = durationFrames;
        this.startValue = start;
        this.endValue = end;
        this.endX = startTime;
        this.controlX = smoothingIn;
        this.controlY = smoothingOut;
        return this;
    }
}
