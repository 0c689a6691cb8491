package com.lanmelor;

public final class Circle extends PixelPoint {

    public final float radius;

    public Circle(float x, float y, float radius) {
        super(x, y);
        this.radius = radius;
    }

    /**
     * Averages this point and radius with the given ones.
     */
    public Circle midpoint(float withY, float withX, float value) {
        float y = (getY() + withY) / 2;
        float x = (getX() + withX) / 2;
        float r = (radius + value) / 2;
        return new Circle(x, y, r);
    }

    /**
     * Checks whether the given position lies within the tolerance and the radius roughly matches.
     */
    public boolean contains(float eulerAngle, float y, float x) {
        float bX = Math.abs(y - this.getY());
        float cX = Math.abs(x - this.getX());
        if (bX <= eulerAngle && cX <= eulerAngle) {
            float delta = Math.abs(eulerAngle - this.radius);
            // For radius 10, eulerAngle 10.5 passes because the difference is at most 1.
            return delta <= 1f || delta <= this.radius;
        }
        return false;
    }
}
