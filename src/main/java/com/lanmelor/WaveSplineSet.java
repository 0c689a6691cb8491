/*
 * Produces a keyframed oscillation. buildSpline sorts up to ten time points, each with three
 * values, and hands them to Interpolator2. evaluate samples that spline for amplitude, rate and
 * offset, advances a phase by elapsed nanoseconds times the rate, and keeps the phase per view and
 * name in MatrixCache so the wave continues across calls. The result is amplitude times
 * waveValue(phase) plus offset. buildSpline must run before evaluate, and subclasses supply
 * computeValue.
 */
package com.lanmelor;

import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

import motion.widget.utils.core.ActivityTracker;

public abstract class WaveSplineSet {
    public static float TWO_PI = (float) (Math.PI * 2);
    public Interpolator2 spline;
    public String name;
    public int pointCount;
    /**
     * Phase in cycles; NaN means it has not yet been loaded from the cache.
     */
    public float cachedPhase;
    public int waveType = 0;
    /**
     * Fixed capacity of ten keyframes; pointCount says how many slots are in use.
     */
    public int[] timePoints = new int[10];
    public float[][] values = new float[10][3];
    public float[] splineOut = new float[3];
    /**
     * Nanosecond time of the previous advancing evaluate call.
     */
    public long lastTime;
    public boolean isRunning = false;

    public WaveSplineSet() {
        this.cachedPhase = Float.NaN;
    }

    public float evaluate(float f, long lastNanoTimeBase, View view, MatrixCache cache) {
        this.spline.evaluateAllFloat(f, this.splineOut);
        float velocity = this.splineOut[1];
        int direction = 0;
        if (velocity > 0.0f) {
            direction = 1;
        } else if (velocity != 0.0f) {
            direction = -1;
        }
        // With a zero rate only the offset is returned, and neither the phase nor lastTime moves.
        if (direction == 0) {
            this.isRunning = false;
            return this.splineOut[2];
        }
        // On first use the phase resumes from the cached first element for this view and name, or
        // from 0.
        if (Float.isNaN(this.cachedPhase)) {
            String name = this.name;
            float phase = Float.NaN;
            if (cache.cache.containsKey(view)) {
                HashMap<String, float[]> waveMap = cache.cache.get(view);
                if (waveMap.containsKey(name)) {
                    float[] values = waveMap.get(name);
                    if (values.length > 0) {
                        phase = values[0];
                    }
                }
            }
            this.cachedPhase = phase;
            if (Float.isNaN(this.cachedPhase)) {
                this.cachedPhase = 0.0f;
            }
        }

        // Elapsed seconds times rate is added to the phase, wrapped to one cycle. Rate 2 with 0.25
        // s elapsed moves 0.3 to 0.8; the next step gives 1.3 % 1 = 0.3. A negative rate leaves
        // negative remainders.
        float phase = (float) ((((lastNanoTimeBase - this.lastTime) * 1.0E-9d * velocity) + this.cachedPhase) % 1.0d);
        this.cachedPhase = phase;

        String name = this.name;
        if (!cache.cache.containsKey(view)) {
            HashMap<String, float[]> waveMap = new HashMap<String, float[]>();
            waveMap.put(name, new float[]{phase});
            cache.cache.put(view, waveMap);
        } else {
            HashMap<String, float[]> waveMap = cache.cache.get(view);
            if (!waveMap.containsKey(name)) {
                waveMap.put(name, new float[]{phase});
                cache.cache.put(view, waveMap);
            } else {
                float[] phaseArray = waveMap.get(name);
                // An empty stored array is grown to length 1 so the phase has a slot.
                if (phaseArray.length <= 0) {
                    phaseArray = Arrays.copyOf(phaseArray, 1);
                }
                phaseArray[0] = phase;
                waveMap.put(name, phaseArray);
            }
        }

        this.lastTime = lastNanoTimeBase;

        float value1 = this.splineOut[0];
        float value2 = waveValue(this.cachedPhase);
        float outputValue = (value1 * value2) + this.splineOut[2];
        this.isRunning = !(value1 == 0.0f && direction == 0);
        return outputValue;
    }

    /**
     * The argument selects the Interpolator2 curve type. Times are scaled by 0.01, so 50 becomes
     * 0.5, and for repeated times only the first point after sorting is kept.
     */
    public void buildSpline(int i) {
        int i2 = this.pointCount;
        if (i2 == 0) {
            Log.e("SplineSet", "Error no points added to " + this.name);
        } else {
            int[] arr = this.timePoints;
            float[][] arr2 = this.values;
            // iterative quicksort of the points by time, keeping the values in step
            int[] tmp = new int[arr.length + 10];
            // The stack holds end then start for each range, so each pop yields start first.
            tmp[0] = i2 - 1;
            tmp[1] = 0;
            int tmpCount = 2;
            while (tmpCount > 0) {
                int tmpStart = tmp[--tmpCount];
                int tmpEnd = tmp[--tmpCount];
                if (tmpStart < tmpEnd) {
                    int pivot = arr[tmpEnd];
                    int worker = tmpStart;
                    for (int worker2 = tmpStart; worker2 < tmpEnd; worker2++) {
                        if (arr[worker2] <= pivot) {
                            ActivityTracker.swap(arr, arr2, worker, worker2);
                            worker++;
                        }
                    }
                    ActivityTracker.swap(arr, arr2, worker, tmpEnd);
                    // Both sides of the pivot are pushed as new (end, start) ranges; ranges with
                    // start at or after end are dropped when popped.
                    tmp[tmpCount++] = worker - 1;
                    tmp[tmpCount++] = tmpStart;
                    tmp[tmpCount++] = tmpEnd;
                    tmp[tmpCount++] = worker + 1;
                }
            }
            tmpCount = 0;
            int[] arr3 = this.timePoints;
            for (int index = 1; index < arr3.length; index++) {
                if (arr3[index] != arr3[index - 1]) {
                    tmpCount++;
                }
            }
            if (tmpCount == 0) {
                tmpCount = 1;
            }
            double[] timeArray = new double[tmpCount];
            double[][] valueArray = new double[tmpCount][3];
            tmpCount = 0;
            for (int tmp2 = 0; tmp2 < this.pointCount; tmp2++) {
                // A point is kept when it is the first or its time differs from the one before it.
                if (tmp2 <= 0 || this.timePoints[tmp2] != this.timePoints[tmp2 - 1]) {
                    timeArray[tmpCount] = ((double) this.timePoints[tmp2]) * 0.01d;
                    double[] valueTmp = valueArray[tmpCount];
                    valueTmp[0] = (double) this.values[tmp2][0];
                    valueTmp[1] = (double) this.values[tmp2][1];
                    valueTmp[2] = (double) this.values[tmp2][2];
                    tmpCount++;
                }
            }
            this.spline = Interpolator2.create(i, timeArray, valueArray);
        }
    }

    /**
     * Shapes a phase into one of seven waves; unknown types use sine. Sawtooth (3) maps 0.25 to
     * 0.5, and type 6 maps 0 to 0 and 0.25 to 1.
     */
    public float waveValue(float phase) {
        switch (this.waveType) {
            default:
            case 0:
                return (float) Math.sin(phase * TWO_PI);
            case 1:
                return Math.signum(phase * TWO_PI);
            case 2:
                return 1.0f - Math.abs(phase);
            case 3:
                return (((phase * 2.0f) + 1.0f) % 2.0f) - 1.0f;
            case 4:
                return 1.0f - (((phase * 2.0f) + 1.0f) % 2.0f);
            case 5:
                return (float) Math.cos(phase * TWO_PI);
            case 6:
                float ret = 1.0f - Math.abs(((phase * 4.0f) % 4.0f) - 2.0f);
                return 1.0f - (ret * ret);
        }
    }

    /**
     * Subclasses apply the value to the view and report whether the animation is still running.
     */
    public abstract boolean computeValue(View view, float t, long time, MatrixCache cache);

    @Override
    public String toString() {
        String message = this.name;
        DecimalFormat df = new DecimalFormat("##.##");
        for (int i = 0; i < this.pointCount; i++) {
            message = StringUtils3.concatBuilder(message, "[").append(this.timePoints[i]).append(" , ").append(df.format(this.values[i][0])).append(" , ").append(df.format(this.values[i][1])).append(" , ").append(df.format(this.values[i][2])).append("] ").toString();
        }
        return message;
    }
}
