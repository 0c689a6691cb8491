/*
 * Supplies an animated point by interpolating between a keyframe's start and end points and then
 * shifting the result by a fixed static offset.
 */
package com.lanmelor;

import android.graphics.PointF;

import androidx.annotation.NonNull;

public class PointValueCallback extends ValueHolder<PointF> {
    public final PointF point;

    public PointValueCallback() {
        this.point = new PointF();
    }

    public PointValueCallback(@NonNull PointF pointF) {
        super(pointF);
        this.point = new PointF();
    }

    /**
     * Returns the stored value, or throws when none is set, as after the no-argument constructor
     * unless a value is set later.
     */
    public PointF getStaticValue(Keyframe5<PointF> keyframe5) {
        PointF pointF = this.value;
        if (pointF != null) {
            return pointF;
        }
        throw new IllegalArgumentException("You must provide a static value in the constructor , call setValue, or override getValue.");
    }

    @Override
    public final PointF getValue(Keyframe5<PointF> keyframe5) {
        // Each coordinate comes from PathUtils.lerpFloat on the keyframe's start and end values,
        // with getStartSpeed as the third argument.
        this.point.set(PathUtils.lerpFloat(keyframe5.getStartValue().x, keyframe5.getEndValue().x, keyframe5.getStartSpeed()), PathUtils.lerpFloat(keyframe5.getStartValue().y, keyframe5.getEndValue().y, keyframe5.getStartSpeed()));
        PointF staticValue = getStaticValue(keyframe5);
        this.point.offset(staticValue.x, staticValue.y);
        // The same PointF is overwritten on every call, so a reference kept by a caller changes
        // with the next call.
        return this.point;
    }
}
