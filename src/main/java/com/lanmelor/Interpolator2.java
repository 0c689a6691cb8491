/*
 * Abstract base for interpolators over knots x and value vectors y, read per dimension or all at
 * once, with derivatives. The create factory picks the concrete subclass from a method code.
 */
package com.lanmelor;

public abstract class Interpolator2 {

  public static Interpolator2 create(int method, double[] x, double[][] y) {
    // A single knot always falls back to the constant form (method 2).
    if (x.length == 1) {
      method = 2;
    }
    switch (method) {
      case 0:
        return new CubicSpline(x, y);
      case 2:
        // Only the first knot and its values are passed on.
        return new LinearInterpolator2(x[0], y[0]);
      default:
        return new MonotoneCubicInterpolator(x, y);
    }
  }

  public abstract double valueAt(double x, int dimension);

  public abstract void evaluateAll(double x, double[] result);

  public abstract double derivative(double x, int dimension);

  public abstract void evaluateAllDerivatives(double x, double[] result);

  public abstract void evaluateAllFloat(double x, float[] result);

  public abstract double[] getKnots();

}
