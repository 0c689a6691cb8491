package com.lanmelor;

/**
 * Class with functions for applying Hermite spline (cubic curve) interpolation to a set of data points.
 * Tangents whose magnitude relative to the segment slope grows too large are scaled down to limit overshoot.
 */
public class MonotoneCubicInterpolator extends Interpolator2 {

    /**
     * The data points must be sorted in ascending order on the X axis.
     *
     * @param x values of the data points, in the same order and corresponding to y
     * @param y values of the data points -- may be multi dimensional
     */
    public MonotoneCubicInterpolator(final double[] x, final double[][] y) {
        // Needs at least two points and strictly increasing x. dy[n - 2] and the segment width h
        // are used without checks, so a single point fails on the array index and a repeated x
        // divides by zero, giving infinite or NaN slopes. The dimension is taken from y[0], and
        // every row must be at least that long.
        int n = x.length;
        int dim = y[0].length;
        double[][] dy = new double[n - 1][dim];
        double[][] tangent = new double[n][dim];

        for (int j = 0; j < dim; j++) {
            for (int i = 0; i < n - 1; i++) {
                double h = x[i + 1] - x[i];
                dy[i][j] = (y[i + 1][j] - y[i][j]) / h;
                // Interior tangents average the two neighbouring secant slopes. The end points
                // have only one neighbour and take that segment's slope. For y 0, 1, 3 at x 0, 1,
                // 2 the tangents are 1, 1.5 and 2.
                if (i == 0) {
                    tangent[i][j] = dy[i][j];
                } else {
                    tangent[i][j] = (dy[i - 1][j] + dy[i][j]) * 0.5;
                }
            }
            tangent[n - 1][j] = dy[n - 2][j];

        }
        for (int j = 0; j < dim; j++) {
            for (int i = 0; i < n - 1; i++) {
                // A flat segment forces both end tangents to zero so the curve cannot bulge
                // between two equal values. This also overrides the tangent set by the previous
                // segment.
                if (dy[i][j] == 0.) {
                    tangent[i][j] = 0.;
                    tangent[i + 1][j] = 0.;
                } else {
                    // a and b are the end tangents relative to the segment slope. When their
                    // length exceeds 3, both are scaled so the length becomes 3. For example, a =
                    // 9 and b = 12 give length 15, factor 0.2, and new ratios 1.8 and 2.4.
                    // Segments run left to right, so the next segment sees tangent[i + 1] as
                    // changed here.
                    double a = tangent[i][j] / dy[i][j];
                    double b = tangent[i + 1][j] / dy[i][j];
                    double h = Math.hypot(a, b);
                    if (h > 3.0) {
                        double t = 3.0 / h;
                        tangent[i][j] = t * a * dy[i][j];
                        tangent[i + 1][j] = t * b * dy[i][j];
                    }
                }
            }
        }
        // The arrays are kept by reference. Later changes by the caller alter the values used
        // here, but not the tangents already computed from them.
        xValues = x;
        yValues = y;

        this.tangents = tangent;
    }

    public double[] xValues;
    public double[][] yValues;
    public double[][] tangents;

    /**
     * Value of the cubic Hermite curve at the normalized position t.
     *
     * @param h  length of the interval: h = x1 - x0
     * @param t  normalized position in the interval: (x - x0) / h
     * @param y0 value of function at x0
     * @param y1 value of function at x1
     * @param m0 value of 1st (spatial) derivative at x0
     * @param m1 value of 1st (spatial) derivative at x1
     * @return interpolated value at x
     */
    public static double hermiteValue(final double h, final double t, final double y0, final double y1, final double m0,
                                      final double m1) {
        // Expanded cubic Hermite form: t = 0 gives y0 and t = 1 gives y1. Tangents are per unit of
        // x, so they are scaled by h to match the normalized t.
        double tSquared = t * t;
        double tCubed = tSquared * t;
        return -2 * tCubed * y1 + 3 * tSquared * y1 + 2 * tCubed * y0 - 3 * tSquared * y0 + y0
                + h * m1 * tCubed + h * m0 * tCubed - h * m1 * tSquared - 2 * h * m0 * tSquared
                + h * m0 * t;
    }

    /**
     * Derivative of the cubic Hermite curve with respect to the normalized position t;
     * divide the result by h to get the derivative with respect to x.
     *
     * @param h  length of the interval: h = x1 - x0
     * @param t  normalized position in the interval: (x - x0) / h
     * @param y0 value of function at x0
     * @param y1 value of function at x1
     * @param m0 value of 1st (spatial) derivative at x0
     * @param m1 value of 1st (spatial) derivative at x1
     * @return derivative with respect to t
     */
    public static double hermiteDerivative(final double h, final double t, final double y0, final double y1, final double m0,
                                           final double m1) {
        // At t = 0 this gives h * m0 and at t = 1 it gives h * m1, so callers divide by h to get
        // the slope in x.
        double tSquared = t * t;
        return -6 * tSquared * y1 + 6 * t * y1 + 6 * tSquared * y0 - 6 * t * y0
                + 3 * h * m1 * tSquared + 3 * h * m0 * tSquared - 2 * h * m1 * t - 4 * h * m0 * t
                + h * m0;
    }

    @Override
    public double valueAt(final double x, final int index) {
        int n = xValues.length;
        // Outside the knot range the curve is held constant at the end values.
        if (x <= xValues[0]) {
            return yValues[0][index];
        }
        if (x >= xValues[n - 1]) {
            return yValues[n - 1][index];
        }

        // Search for the interval x is in, returning the corresponding
        // y-value.
        for (int i = 0; i < n - 1; i++) {
            if (x == xValues[i]) {
                return yValues[i][index];
            }
            if (x < xValues[i + 1]) {
                double h = xValues[i + 1] - xValues[i];
                double t = (x - xValues[i]) / h;
                return hermiteValue(h, t, yValues[i][index], yValues[i + 1][index], tangents[i][index], tangents[i + 1][index]);
            }
        }
        // Reached only when every comparison above fails, as with a NaN x.
        return 0.0;
    }

    @Override
    public double[] getKnots() {
        return xValues;
    }

    @Override
    public void evaluateAllDerivatives(final double x, final double[] out) {
        int n = xValues.length;
        int dim = yValues[0].length;
        double xc = x;
        // x is clamped instead of returning early, so beyond the ends the slope is the end
        // segment's tangent at its outer knot, not zero.
        if (xc <= xValues[0]) {
            xc = xValues[0];
        } else if (xc >= xValues[n - 1]) {
            xc = xValues[n - 1];
        }
        // Search for the interval x is in, returning the corresponding
        // y-value.
        for (int i = 0; i < n - 1; i++) {
            // At an inner knot both neighbouring segments give tangents[i + 1], so taking the left
            // one does not change the result. A NaN x matches no segment and leaves out unchanged.
            if (xc <= xValues[i + 1]) {
                double h = xValues[i + 1] - xValues[i];
                double t = (xc - xValues[i]) / h;

                for (int j = 0; j < dim; j++) {
                    out[j] = hermiteDerivative(h, t, yValues[i][j], yValues[i + 1][j], tangents[i][j], tangents[i + 1][j]) / h;
                }
                return;
            }
        }
    }

    @Override
    public double derivative(final double x, final int index) {
        int n = xValues.length;
        double xc = x;
        if (xc < xValues[0]) {
            xc = xValues[0];
        } else if (xc >= xValues[n - 1]) {
            xc = xValues[n - 1];
        }
        // Search for the interval x is in, returning the corresponding
        // y-value.
        for (int i = 0; i < n - 1; i++) {
            if (xc <= xValues[i + 1]) {
                double h = xValues[i + 1] - xValues[i];
                double t = (xc - xValues[i]) / h;
                return hermiteDerivative(h, t, yValues[i][index], yValues[i + 1][index], tangents[i][index], tangents[i + 1][index])
                        / h;
            }
        }
        // Reached only for a NaN x.
        return 0.0;
    }

    @Override
    public void evaluateAll(final double x, final double[] out) {
        int n = xValues.length;
        int dim = yValues[0].length;
        // out must hold at least dim entries.
        if (x <= xValues[0]) {
            for (int j = 0; j < dim; j++) {
                out[j] = yValues[0][j];
            }
            return;
        }
        if (x >= xValues[n - 1]) {
            for (int j = 0; j < dim; j++) {
                out[j] = yValues[n - 1][j];
            }
            return;
        }
        // Search for the interval x is in, returning the corresponding
        // y-value.
        for (int i = 0; i < n - 1; i++) {
            if (x == xValues[i]) {
                for (int j = 0; j < dim; j++) {
                    out[j] = yValues[i][j];
                }
            }
            if (x < xValues[i + 1]) {
                double h = xValues[i + 1] - xValues[i];
                double t = (x - xValues[i]) / h;

                for (int j = 0; j < dim; j++) {
                    out[j] = hermiteValue(h, t, yValues[i][j], yValues[i + 1][j], tangents[i][j], tangents[i + 1][j]);
                }
                return;
            }
        }
    }

    @Override
    public void evaluateAllFloat(final double x, final float[] out) {
        int n = xValues.length;
        int dim = yValues[0].length;
        // Values are computed in double and narrowed to float only when stored.
        if (x <= xValues[0]) {
            for (int j = 0; j < dim; j++) {
                out[j] = (float) yValues[0][j];
            }
            return;
        }
        if (x >= xValues[n - 1]) {
            for (int j = 0; j < dim; j++) {
                out[j] = (float) yValues[n - 1][j];
            }
            return;
        }
        for (int i = 0; i < n - 1; i++) {
            if (x == xValues[i]) {
                for (int j = 0; j < dim; j++) {
                    out[j] = (float) yValues[i][j];
                }
            }
            if (x < xValues[i + 1]) {
                double h = xValues[i + 1] - xValues[i];
                double t = (x - xValues[i]) / h;

                for (int j = 0; j < dim; j++) {
                    out[j] = (float) hermiteValue(h, t, yValues[i][j], yValues[i + 1][j], tangents[i][j], tangents[i + 1][j]);
                }
                return;
            }
        }

    }

}
