package com.lanmelor;

/**
 * Cubic spline through the knots, with tangents kept monotone between them.
 */
public class CubicSpline extends MonotoneCubicInterpolator {

    public CubicSpline(double[] x, double[][] y) {
        super(x, y);
    }
}
