/*
 * A mutable width and height pair of floats that defaults to 1 by 1 and can be reset in place.
 */
package com.lanmelor;

public class ScaleSize {
    public float height;
    public float width;

    public ScaleSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void set(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public ScaleSize() {
        this(1.0f, 1.0f);
    }

    public float getHeight() {
        return this.height;
    }

    public boolean equalsSize(float width, float height) {
        // Uses exact float equality, so sizes computed by different arithmetic may not match, and
        // NaN never does.
        return this.width == width && this.height == height;
    }

    public String toString() {
        // Width then height joined by x, for example 2.0x3.0.
        return getWidth() + "x" + getHeight();
    }

    public float getWidth() {
        return this.width;
    }
}
