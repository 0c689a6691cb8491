package com.lanmelor;

import android.view.View;

/**
 * One animated view attribute: values set at key positions (0..100), joined by a curve in setup,
 * and applied to a view at a given progress by the subclass for its attribute.
 */
public abstract class AnimationBase {
    public Interpolator2 interpolator;
    public int[] timePoints = new int[10];
    public float[] values = new float[10];
    public int count;

    public abstract void applyTo(View view, float t);

    /**
     * The curve's value at progress t.
     */
    public float get(float t) {
        return (float) interpolator.valueAt(t, 0);
    }

    public void setPoint(int position, float value) {
        if (timePoints.length < count + 1) {
            timePoints = java.util.Arrays.copyOf(timePoints, timePoints.length * 2);
            values = java.util.Arrays.copyOf(values, values.length * 2);
        }
        timePoints[count] = position;
        values[count] = value;
        count++;
    }

    /**
     * Sorts the points by position and builds the curve of the given type over them; a repeated
     * position keeps its first value.
     */
    public void setup(int curveType) {
        if (count == 0) {
            return;
        }
        for (int i = 1; i < count; i++) {
            int time = timePoints[i];
            float value = values[i];
            int j = i - 1;
            while (j >= 0 && timePoints[j] > time) {
                timePoints[j + 1] = timePoints[j];
                values[j + 1] = values[j];
                j--;
            }
            timePoints[j + 1] = time;
            values[j + 1] = value;
        }
        int unique = 1;
        for (int i = 1; i < count; i++) {
            if (timePoints[i] != timePoints[i - 1]) {
                unique++;
            }
        }
        double[] time = new double[unique];
        double[][] points = new double[unique][1];
        int k = 0;
        for (int i = 0; i < count; i++) {
            if (i > 0 && timePoints[i] == timePoints[i - 1]) {
                continue;
            }
            time[k] = timePoints[i] * 0.01d;
            points[k][0] = values[i];
            k++;
        }
        interpolator = Interpolator2.create(curveType, time, points);
    }
}
