package com.lanmelor;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements Interpolator {
    public final PointF control1 = new PointF();
    public final PointF control2 = new PointF();
    public int cachedIndex = 0;

    public CubicBezierInterpolator(float control1X, float control1Y, float control2X, float control2Y) {
        control1.x = control1X;
        control1.y = control1Y;
        control2.x = control2X;
        control2.y = control2Y;
    }

    /**
     * Computes (1-t)^3·p0 + 3(1-t)^2·t·p1 + 3(1-t)·t^2·p2 + t^3·p3. For example, t=0.5, p0=0, p3=1
     * gives 0.375·p1 + 0.375·p2 + 0.125.
     */
    public final double cubicBezier(double t, double p0, double p1, double p2, double p3) {
        double oneMinusT = 1.0 - t;
        double tSquared = t * t;
        double oneMinusTSquared = oneMinusT * oneMinusT;
        return tSquared * t * p3 + (oneMinusT * 3.0 * tSquared * p2
                + (oneMinusTSquared * 3.0 * t * p1 + oneMinusTSquared * oneMinusT * p0));
    }

    /**
     * Scans x in 1/4096 steps. The scan restarts from step 0 when the cached step already lies past the input.
     * If no step reaches t, step 4095 is used.
     */
    @Override
    public float getInterpolation(float t) {
        // The search resumes from the step found on the previous call
        double start = 0;
        double cur = t;
        double end = 1;
        int index = cachedIndex;
        if (cubicBezier(index / 4096.0, start, control1.x, control2.x, end) > t) {
            index = 0;
        }

        float lastx = 0;
        for (int iteration = index; iteration < 4096; iteration++) {
            lastx = iteration * 1.0f / 4096.0f;
            cur = lastx;
            double x = cubicBezier(cur, start, control1.x, control2.x, end);
            if (x >= t) {
                this.cachedIndex = iteration;
                break;
            }
        }

        double y = cubicBezier(cur, start, control1.y, control2.y, end);

        // Snaps output near the end to exactly 1 and clears the cache, so the next run scans from
        // step 0.
        if (y > 0.999 && y < 1.001) {
            y = 1.0;
            this.cachedIndex = 0; // Looking for the end (1.0f) again
        }

        return (float) y;
    }
}
