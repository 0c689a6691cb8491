package com.lanmelor;

/**
 * A pair of float factors, such as a horizontal and vertical scale.
 */
public class Dimension2F {
    public final float width;
    public final float height;

    public Dimension2F(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
