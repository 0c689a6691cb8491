/*
 * Interpolates between two PointF values by lerping x and y separately through
 * PathUtils.lerpFloat.
 */
package com.lanmelor;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class PointFEvaluator extends InterpolatedValue<PointF> {

    /**
     * interpolate writes into and returns this same object on every call, so the next call
     * overwrites a result that was kept; copy the result to hold it.
     */
    public final PointF point = new PointF();

    public PointFEvaluator(PointF pointF, PointF pointF2) {
        super(pointF, pointF2);
    }

    @Override // com.lanmelor.InterpolatedValue
    public PointF interpolate(PointF pointF, PointF pointF2, float f) {
        this.point.set(PathUtils.lerpFloat(pointF.x, pointF2.x, f), PathUtils.lerpFloat(pointF.y, pointF2.y, f));
        return this.point;
    }

    public PointFEvaluator(PointF pointF, PointF pointF2, Interpolator interpolator) {
        super(pointF, pointF2, interpolator);
    }
}
