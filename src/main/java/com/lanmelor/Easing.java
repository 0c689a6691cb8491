package com.lanmelor;

/**
 * Easing curve of a motion keyframe: linear, a named curve, or "cubic(x1,y1,x2,y2)".
 */
public class Easing {
    public static final Easing LINEAR = new Easing();

    public static Easing create(String description) {
        if (description == null) {
            return null;
        }
        if (description.startsWith("cubic(")) {
            String[] parts = description.substring(6, description.indexOf(')')).split(",");
            return new Cubic(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                    Double.parseDouble(parts[2].trim()), Double.parseDouble(parts[3].trim()));
        }
        switch (description) {
            case "standard":
                return new Cubic(0.4, 0.0, 0.2, 1.0);
            case "accelerate":
                return new Cubic(0.4, 0.05, 0.8, 0.7);
            case "decelerate":
                return new Cubic(0.0, 0.0, 0.2, 0.95);
            case "anticipate":
                return new Cubic(0.36, 0.0, 0.66, -0.56);
            case "overshoot":
                return new Cubic(0.34, 1.56, 0.64, 1.0);
            default:
                return LINEAR;
        }
    }

    public double ease(float x) {
        return x;
    }

    /**
     * Cubic Bezier from (0,0) to (1,1) through the two control points.
     */
    public static class Cubic extends Easing {
        final double x1;
        final double y1;
        final double x2;
        final double y2;

        Cubic(double x1, double y1, double x2, double y2) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }

        private static double curve(double t, double p1, double p2) {
            double u = 1 - t;
            return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
        }

        @Override
        public double ease(float x) {
            if (x <= 0) {
                return 0;
            }
            if (x >= 1) {
                return 1;
            }
            double lo = 0;
            double hi = 1;
            double t = x;
            for (int i = 0; i < 30; i++) {
                t = (lo + hi) / 2;
                if (curve(t, x1, x2) < x) {
                    lo = t;
                } else {
                    hi = t;
                }
            }
            return curve(t, y1, y2);
        }
    }
}
