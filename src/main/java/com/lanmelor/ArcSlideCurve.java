/*
 * Gives the position and velocity of a point moving from (startX, startY) to (endX, endY) as a
 * value runs from startValue to endValue. The path is a straight line for direction 3 or
 * near-axis-aligned deltas, and otherwise a quarter ellipse walked at constant speed. The arc
 * constructor builds a table mapping even progress to angle. updateTrig(time) must run before
 * getX, getY and the tangent getters, which read the sinTheta and cosTheta it stores.
 * arcLengthTable is static and rewritten by every arc construction.
 */
package com.lanmelor;

import java.util.Arrays;

public class ArcSlideCurve {
    public static double[] arcLengthTable = new double[91];
    public double originY;
    public double arcLength;
    public double deltaY;
    public double deltaX;
    public double[] progressTable;
    public boolean linear = false;
    public boolean reversed; // 顺时针 / 逆时针
    public double arcScale;
    public double startValue;
    public double endValue;
    public double invRange;
    public double startX;
    public double endY;
    public double sinTheta;
    public double cosTheta;
    public double originX;
    public double startY;
    public double endX;

    public ArcSlideCurve(int direction, double startValue, double endValue, double startX, double startY, double endX, double endY) {
        this.reversed = (direction == 1);
        this.startValue = startValue;
        this.endValue = endValue;
        // endValue must differ from startValue; equal values make invRange infinite.
        invRange = 1.0 / (endValue - startValue);
        double deltaX = endX - startX;
        double deltaY = endY - startY;
        // A quarter ellipse with a radius under 0.001 degenerates, so those cases fall back to a
        // straight line. In this mode positions come from interpolateX and interpolateY, and
        // progressTable stays null.
        if ((3 == direction) || (Math.abs(deltaX) < 0.001) || (Math.abs(deltaY) < 0.001)) {
            linear = true;
            this.startX = startX;
            this.endX = endX;
            this.startY = startY;
            this.endY = endY;
            // For a delta of (3, 4) the length is 5; arcScale is that length per unit of the value
            // range.
            arcLength = Math.hypot(deltaY, deltaX);
            arcScale = arcLength * invRange;
            double range = this.endValue - this.startValue;
            this.originX = deltaX / range;
            this.originY = deltaY / range;
            return;
        }
        this.progressTable = new double[101];
        // The ellipse center is a corner of the box spanned by the two points: (startX, endY), or
        // (endX, startY) when reversed. Angle 0 gives the start point, or the end point when
        // reversed, and angle 90° gives the other point.
        this.deltaX = deltaX * (reversed ? -1 : 1);
        this.deltaY = deltaY * (reversed ? 1 : -1);
        this.originX = reversed ? endX : startX;
        this.originY = reversed ? startY : endY;
        double arcDeltaY = startY - endY;
        double last = 0;
        double prevX = 0;
        double prevY = 0;
        double x;
        double y;
        double dx;
        double dy;
        // 累计四分之一椭圆弧上各采样点的弧长
        for (int i = 0; i < arcLengthTable.length; ++i) {
            double angle = Math.toRadians(i * 90 / (double) (arcLengthTable.length - 1));
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            x = deltaX * sin;
            y = arcDeltaY * cos;
            if (i > 0) {
                dx = x - prevX;
                dy = y - prevY;
                double dist = Math.hypot(dx, dy);
                last += dist;
                arcLengthTable[i] = last;
            }
            prevX = x;
            prevY = y;
        }
        this.arcLength = last;
        // Normalizing turns each entry into the fraction of total length covered, so the last
        // entry becomes 1.
        for (int i = 0; i < arcLengthTable.length; ++i) {
            arcLengthTable[i] /= last;
        }
        int start;
        // 将均匀进度映射为对应的角度比例
        for (int i = 0; i < progressTable.length; ++i) {
            double progress = i / (double) (progressTable.length - 1);
            start = Arrays.binarySearch(arcLengthTable, progress);
            if (start >= 0) {
                progressTable[i] = start / (double) (arcLengthTable.length - 1);
            } else if (start == -1) {
                progressTable[i] = 0;
            } else {
                x = arcLengthTable[(-start) - 2];
                dx = ((-start) - 2) + (progress - x) / (arcLengthTable[(-start) - 1] - x);
                progressTable[i] = dx / (arcLengthTable.length - 1);
            }
        }
        // The arc's arcScale uses the approximated ellipse length, not the straight distance.
        this.arcScale = this.arcLength * invRange;
    }

    public double getX() {
        return originX + deltaX * sinTheta;
    }

    public double getY() {
        return originY + deltaY * cosTheta;
    }

    public double getTangentX() {
        double x = deltaX * cosTheta;
        double y = -deltaY * sinTheta;
        // The derivative of position by angle is rescaled to length arcScale, which gives a
        // constant-speed velocity. Reversed mode flips it because the angle then runs backward in
        // time.
        double di = arcScale / Math.hypot(x, y);
        return (reversed ? -x : x) * di;
    }

    public double getTangentY() {
        double x = deltaX * cosTheta;
        double y = -deltaY * sinTheta;
        double di = arcScale / Math.hypot(x, y);
        return reversed ? -y * di : y * di;
    }

    public double interpolateX(double progress) {
        return startX + (endX - startX) * ((progress - startValue) * invRange);
    }

    public double interpolateY(double progress) {
        return startY + (endY - startY) * ((progress - startValue) * invRange);
    }

    /**
     * Relies on progressTable, which exists only in arc mode. Reversed mode measures time back
     * from endValue.
     */
    public void updateTrig(double time) {
        double t = reversed ? endValue - time : time - startValue;
        t *= invRange;
        double angle;
        if (t <= 0) {
            angle = 0;
        } else if (t >= 1) {
            angle = 1;
        } else {
            // For example, t = 0.255 gives x = 25.5, which blends halfway between table entries 25
            // and 26.
            double x = t * (progressTable.length - 1);
            int index = (int) x;
            double startProgress = progressTable[index];
            double currentProgress = progressTable[index + 1];
            x -= index;
            angle = startProgress + (currentProgress - startProgress) * x;
        }
        // The table holds fractions of a right angle, so the result is scaled to radians.
        angle *= (Math.PI / 2);
        sinTheta = Math.sin(angle);
        cosTheta = Math.cos(angle);
    }
}
