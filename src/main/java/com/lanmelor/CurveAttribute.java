/*
 * Custom-attribute animation that turns a sparse set of Spline keyframes into one Interpolator2
 * curve and applies the interpolated values to a view. setup must run before applyTo, since it
 * creates both the values buffer and the interpolator.
 */
package com.lanmelor;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Array;

public class CurveAttribute extends AnimationBase {
    public float[] values;
    public SparseArray<motion.widget.custom.attr.Spline> points;

    public CurveAttribute(String attribute, SparseArray<motion.widget.custom.attr.Spline> value) {
        String name = attribute.split(",")[1];
        this.points = value;
    }

    @Override // com.lanmelor.AnimationBase
    public void setup(int framePeriod) {
        int count = this.points.size();
        // The first keyframe's dimension sets the width of every row, so the map must be non-empty
        // and the keyframes should share one dimension.
        int dim = this.points.valueAt(0).getDimension();
        double[] time = new double[count];
        this.values = new float[dim];
        double[][] array = (double[][]) Array.newInstance(Double.TYPE, count, dim);
        for (int i = 0; i < count; i++) {
            int key = this.points.keyAt(i);
            motion.widget.custom.attr.Spline v = this.points.valueAt(i);
            // Keys are scaled by 0.01, so key 50 becomes time 0.5.
            time[i] = ((double) key) * 0.01d;
            // values serves as a scratch buffer here: each keyframe fills it, and its numbers are
            // copied into that keyframe's row.
            v.fill(this.values);
            for (int j = 0; j < this.values.length; j++) {
                array[i][j] = (double) this.values[j];
            }
        }
        this.interpolator = Interpolator2.create(framePeriod, time, array);
    }

    @Override // com.lanmelor.AnimationBase
    public void setPoint(int framePeriod, float value) {
        // Single floats cannot be set on this curve; this override always throws.
        throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
    }

    @Override // com.lanmelor.AnimationBase
    public void applyTo(View v, float time) {
        this.interpolator.evaluateAllFloat(time, this.values);
        // The first keyframe's Spline writes the interpolated values onto the view.
        this.points.valueAt(0).apply(v, this.values);
    }
}
