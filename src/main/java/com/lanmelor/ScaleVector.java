/*
 * Mutable pair of horizontal and vertical scale factors, 1 by 1 by default, which can be reset in
 * place and compared against given factors.
 */
package com.lanmelor;

public class ScaleVector {

    public float scaleX;
    public float scaleY;

    public ScaleVector(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleVector() {
        this(1f, 1f);
    }

    public boolean isScale(float scaleX, float scaleY) {
        // Uses exact == with no tolerance, so 1.0f and 0.99999f do not match.
        return this.scaleX == scaleX && this.scaleY == scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    @Override
    public String toString() {
        // Example: factors 2 and 0.5 print as 2.0x0.5.
        return getScaleX() + "x" + getScaleY();
    }
}
