/*
 * Eases progress along a cubic bezier from (0,0) to (1,1), with the two inner control points
 * parsed from text holding four comma-separated numbers in parentheses. getInterpolation and
 * getDerivative both binary-search the curve parameter whose sampleX matches the input, then use
 * samples on either side to interpolate y or take the slope.
 */
package com.lanmelor;

/** Cubic bezier easing curve described by two control points. */
public class CubicBezierEasing extends Easing {
    public double controlX1, controlY1, controlX2, controlY2;
    public static double SOLVE_EPSILON = 0.01;
    public static double DERIVATIVE_EPSILON = 0.0001;

    public CubicBezierEasing(String name) {
        source = name;

        // Missing commas or parentheses, or non-numeric parts, make substring or parseDouble
        // throw.
        int pos = name.indexOf('(');
        int pos2 = name.indexOf(',', pos);
        controlX1 = Double.parseDouble(name.substring(pos + 1, pos2).trim());
        int pos3 = name.indexOf(',', pos2 + 1);
        controlY1 = Double.parseDouble(name.substring(pos2 + 1, pos3).trim());
        pos2 = name.indexOf(',', pos3 + 1);
        controlX2 = Double.parseDouble(name.substring(pos3 + 1, pos2).trim());
        controlY2 = Double.parseDouble(name.substring(pos2 + 1, name.indexOf(')', pos2 + 1)).trim());
    }

    @Override
    public double getInterpolation(double p) {
        if (p <= 0.0) {
            return 0.0;
        }
        if (p >= 1.0) {
            return 1.0;
        }
        // Steps start at 0.25 and halve, so with SOLVE_EPSILON 0.01 the loop runs six times and
        // ends with dx 0.0078125; the search assumes sampleX rises with x.
        double dx = 0.5;
        double x = 0.5;
        // binary search for the curve parameter whose x value matches p
        while (dx > SOLVE_EPSILON) {
            dx *= 0.5;
            if (sampleX(x) < p) {
                x += dx;
            } else {
                x -= dx;
            }
        }

        double x1 = x - dx;
        double x2 = x + dx;
        double sx1 = sampleX(x1);
        double sx2 = sampleX(x2);
        double y1 = sampleY(x1);
        // Linear interpolation between the samples at x - dx and x + dx refines the coarse search
        // result.
        return (p - sx1) * (sampleY(x2) - y1) / (sx2 - sx1) + y1;
    }

    public final double sampleY(double x) {
        double u = 1.0d - x;
        double u3 = 3.0d * u;
        return controlY2 * (u3 * x * x)
                + controlY1 * (u * u3 * x)
                + x * x * x;
    }

    @Override
    public double getDerivative(double p) {
        double dx = 0.5;
        double x = 0.5;
        // With DERIVATIVE_EPSILON 0.0001 this search runs 13 halvings; unlike getInterpolation, p
        // is not clamped to 0..1 first.
        while (dx > DERIVATIVE_EPSILON) {
            dx *= 0.5;
            if (sampleX(x) < p) {
                x += dx;
            } else {
                x -= dx;
            }
        }

        double x1 = x - dx;
        double x2 = x + dx;
        double sx1 = sampleX(x1);
        double sx2 = sampleX(x2);
        double y1 = sampleY(x1);
        return (sampleY(x2) - y1) / (sx2 - sx1);
    }

    public final double sampleX(double x) {
        double u = 1.0d - x;
        double u3 = 3.0d * u;
        return controlX2 * (u3 * x * x)
                + controlX1 * (u * u3 * x)
                + x * x * x;
    }
}
