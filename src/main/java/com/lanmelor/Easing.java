package com.lanmelor;

/**
 * Easing curve of a motion keyframe. The base curve is linear; named curves and
 * "cubic(x1,y1,x2,y2)" give a {@link CubicBezierEasing}.
 */
public class Easing {
    public static final Easing DEFAULT = new Easing();
    public static final String STANDARD = "cubic(0.4, 0.0, 0.2, 1)";
    public static final String ACCELERATE = "cubic(0.4, 0.05, 0.8, 0.7)";
    public static final String DECELERATE = "cubic(0.0, 0.0, 0.2, 0.95)";
    public static final String LINEAR = "cubic(1, 1, 0, 0)";
    public static final String ANTICIPATE = "cubic(0.36, 0, 0.66, -0.56)";
    public static final String OVERSHOOT = "cubic(0.34, 1.56, 0.64, 1)";

    public String source = "identity";

    /**
     * The curve a keyframe's easing text names; null for null text, linear for unknown names.
     */
    public static Easing create(String description) {
        if (description == null) {
            return null;
        }
        if (description.startsWith("cubic")) {
            return new CubicBezierEasing(description);
        }
        switch (description) {
            case "standard":
                return new CubicBezierEasing(STANDARD);
            case "accelerate":
                return new CubicBezierEasing(ACCELERATE);
            case "decelerate":
                return new CubicBezierEasing(DECELERATE);
            case "linear":
                return new CubicBezierEasing(LINEAR);
            case "anticipate":
                return new CubicBezierEasing(ANTICIPATE);
            case "overshoot":
                return new CubicBezierEasing(OVERSHOOT);
            default:
                return DEFAULT;
        }
    }

    public double getInterpolation(double x) {
        return x;
    }

    public double getDerivative(double x) {
        return 1;
    }

    @Override
    public String toString() {
        return source;
    }
}
