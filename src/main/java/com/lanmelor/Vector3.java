package com.lanmelor;

/**
 * Mutable three-component vector of doubles.
 */
public class Vector3 {
    public double x;
    public double y;
    public double z;

    public Vector3() {
    }

    public Vector3(double x, double y, double z) {
        set(x, y, z);
    }

    public void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void set(Vector3 other) {
        this.x = other.x;
        this.y = other.y;
        this.z = other.z;
    }

    public void setZero() {
        this.x = 0;
        this.y = 0;
        this.z = 0;
    }

    /**
     * Sets component 0 (x), 1 (y) or 2 (z).
     */
    public void setComponent(int index, double value) {
        if (index == 0) {
            this.x = value;
        } else if (index == 1) {
            this.y = value;
        } else {
            this.z = value;
        }
    }

    public void scale(double factor) {
        this.x *= factor;
        this.y *= factor;
        this.z *= factor;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * result = a - b; result may be a or b.
     */
    public static void subtract(Vector3 a, Vector3 b, Vector3 result) {
        result.set(a.x - b.x, a.y - b.y, a.z - b.z);
    }
}
