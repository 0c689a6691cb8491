package com.lanmelor;

/**
 * A curve with one knot: the same value everywhere, and zero slope.
 */
public class LinearInterpolator2 extends Interpolator2 {
    public final double time;
    public final double[] value;

    public LinearInterpolator2(double time, double[] value) {
        this.time = time;
        this.value = value;
    }

    @Override
    public double valueAt(double x, int dimension) {
        return value[dimension];
    }

    @Override
    public void evaluateAll(double x, double[] result) {
        System.arraycopy(value, 0, result, 0, value.length);
    }

    @Override
    public double derivative(double x, int dimension) {
        return 0;
    }

    @Override
    public void evaluateAllDerivatives(double x, double[] result) {
        for (int i = 0; i < value.length; i++) {
            result[i] = 0;
        }
    }

    @Override
    public void evaluateAllFloat(double x, float[] result) {
        for (int i = 0; i < value.length; i++) {
            result[i] = (float) value[i];
        }
    }

    @Override
    public double[] getKnots() {
        return new double[]{time};
    }
}
