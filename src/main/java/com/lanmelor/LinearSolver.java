package com.lanmelor;

/**
 * Solves for the rotation between two directions and reads a rotation back as an axis-angle
 * vector, for the orientation filter in {@link PhysicsSimulator}.
 */
public class LinearSolver {

    /**
     * Writes into rotation the smallest rotation that turns the direction of from into the
     * direction of to. Opposite directions turn by half a circle about an axis normal to from;
     * a zero vector gives the identity.
     */
    public void solve(Vector3 from, Vector3 to, Matrix32 rotation) {
        double fromLength = from.length();
        double toLength = to.length();
        if (fromLength == 0.0 || toLength == 0.0) {
            rotation.setIdentity();
            return;
        }
        double ax = from.x / fromLength, ay = from.y / fromLength, az = from.z / fromLength;
        double bx = to.x / toLength, by = to.y / toLength, bz = to.z / toLength;
        double cx = ay * bz - az * by;
        double cy = az * bx - ax * bz;
        double cz = ax * by - ay * bx;
        double sin = Math.sqrt(cx * cx + cy * cy + cz * cz);
        double cos = ax * bx + ay * by + az * bz;
        Vector3 axisAngle = new Vector3();
        if (sin < 1e-12) {
            if (cos > 0.0) {
                rotation.setIdentity();
                return;
            }
            // Opposite: any axis normal to from; take from x the unit axis it is least along.
            double ux = 0.0, uy = 0.0, uz = 0.0;
            if (Math.abs(ax) <= Math.abs(ay) && Math.abs(ax) <= Math.abs(az)) {
                ux = 1.0;
            } else if (Math.abs(ay) <= Math.abs(az)) {
                uy = 1.0;
            } else {
                uz = 1.0;
            }
            double nx = ay * uz - az * uy;
            double ny = az * ux - ax * uz;
            double nz = ax * uy - ay * ux;
            double n = Math.sqrt(nx * nx + ny * ny + nz * nz);
            axisAngle.set(nx / n * Math.PI, ny / n * Math.PI, nz / n * Math.PI);
        } else {
            double angle = Math.atan2(sin, cos);
            axisAngle.set(cx / sin * angle, cy / sin * angle, cz / sin * angle);
        }
        Transforms.transform(axisAngle, rotation);
    }

    /**
     * Writes into axisAngle the axis of rotation scaled by its angle (radians, 0 to pi), the
     * inverse of {@link Transforms#transform}.
     */
    public void apply(Matrix32 rotation, Vector3 axisAngle) {
        double[] r = rotation.values;
        double cos = Math.max(-1.0, Math.min(1.0, (r[0] + r[4] + r[8] - 1.0) / 2.0));
        // (R - R^T) / 2 holds sin(angle) times the axis.
        double vx = (r[7] - r[5]) / 2.0;
        double vy = (r[2] - r[6]) / 2.0;
        double vz = (r[3] - r[1]) / 2.0;
        double sin = Math.sqrt(vx * vx + vy * vy + vz * vz);
        double angle = Math.atan2(sin, cos);
        if (cos > 0.0) {
            // Small and medium angles: scale the sine part up to the angle.
            double scale = sin == 0.0 ? 1.0 : angle / sin;
            axisAngle.set(vx * scale, vy * scale, vz * scale);
            return;
        }
        // Near half a circle the sine part vanishes; read the axis from the symmetric part,
        // R = cos I + (1 - cos) k k^T, taking the largest diagonal for precision.
        double oneMinusCos = 1.0 - cos;
        double kx = Math.sqrt(Math.max(0.0, (r[0] - cos) / oneMinusCos));
        double ky = Math.sqrt(Math.max(0.0, (r[4] - cos) / oneMinusCos));
        double kz = Math.sqrt(Math.max(0.0, (r[8] - cos) / oneMinusCos));
        if (kx >= ky && kx >= kz) {
            ky = (r[1] + r[3]) / (2.0 * oneMinusCos * kx);
            kz = (r[2] + r[6]) / (2.0 * oneMinusCos * kx);
        } else if (ky >= kz) {
            kx = (r[1] + r[3]) / (2.0 * oneMinusCos * ky);
            kz = (r[5] + r[7]) / (2.0 * oneMinusCos * ky);
        } else {
            kx = (r[2] + r[6]) / (2.0 * oneMinusCos * kz);
            ky = (r[5] + r[7]) / (2.0 * oneMinusCos * kz);
        }
        // The sign of the axis follows the sine part, so angles just under pi keep their side.
        if (kx * vx + ky * vy + kz * vz < 0.0) {
            kx = -kx;
            ky = -ky;
            kz = -kz;
        }
        double k = Math.sqrt(kx * kx + ky * ky + kz * kz);
        axisAngle.set(kx / k * angle, ky / k * angle, kz / k * angle);
    }
}
