package com.lanmelor;

/**
 * Rotation helpers of {@link PhysicsSimulator}.
 */
public final class Transforms {
    private Transforms() {
    }

    /**
     * Writes into rotation the 3x3 rotation whose axis is the direction of axisAngle and whose
     * angle (radians, right-handed) is its length; a zero vector gives the identity.
     */
    public static void transform(Vector3 axisAngle, Matrix32 rotation) {
        double x = axisAngle.x;
        double y = axisAngle.y;
        double z = axisAngle.z;
        double angle = Math.sqrt(x * x + y * y + z * z);
        double sin;
        double oneMinusCos;
        if (angle < 1e-8) {
            // First order: I + [w]x, exact to the precision the angle has.
            sin = 1.0;
            oneMinusCos = 0.0;
        } else {
            sin = Math.sin(angle) / angle;
            oneMinusCos = (1.0 - Math.cos(angle)) / (angle * angle);
        }
        // R = I + sin(t)/t [w]x + (1 - cos(t))/t^2 [w]x^2
        rotation.setValues(
                1.0 - oneMinusCos * (y * y + z * z), oneMinusCos * x * y - sin * z, oneMinusCos * x * z + sin * y,
                oneMinusCos * x * y + sin * z, 1.0 - oneMinusCos * (x * x + z * z), oneMinusCos * y * z - sin * x,
                oneMinusCos * x * z - sin * y, oneMinusCos * y * z + sin * x, 1.0 - oneMinusCos * (x * x + y * y));
    }
}
