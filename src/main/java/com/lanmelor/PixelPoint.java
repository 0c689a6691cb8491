package com.lanmelor;

/**
 * A point of interest in an image, such as a finder pattern centre, in pixel coordinates.
 */
public class PixelPoint {
    public final float x;
    public final float y;

    public PixelPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PixelPoint) {
            PixelPoint otherPoint = (PixelPoint) other;
            return x == otherPoint.x && y == otherPoint.y;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }

    @Override
    public final String toString() {
        return "(" + x + ',' + y + ')';
    }

    /**
     * Orders three points so that [0] is the bottom left, [1] the top left (the corner
     * opposite the longest side) and [2] the top right.
     */
    public static void orderBestPatterns(PixelPoint[] patterns) {
        float zeroOneDistance = distance(patterns[0], patterns[1]);
        float oneTwoDistance = distance(patterns[1], patterns[2]);
        float zeroTwoDistance = distance(patterns[0], patterns[2]);

        PixelPoint pointA;
        PixelPoint pointB;
        PixelPoint pointC;
        if (oneTwoDistance >= zeroOneDistance && oneTwoDistance >= zeroTwoDistance) {
            pointB = patterns[0];
            pointA = patterns[1];
            pointC = patterns[2];
        } else if (zeroTwoDistance >= oneTwoDistance && zeroTwoDistance >= zeroOneDistance) {
            pointB = patterns[1];
            pointA = patterns[0];
            pointC = patterns[2];
        } else {
            pointB = patterns[2];
            pointA = patterns[0];
            pointC = patterns[1];
        }

        // Seen from B, C lies clockwise of A in image coordinates (y down); otherwise swap them.
        if (crossProductZ(pointA, pointB, pointC) < 0.0f) {
            PixelPoint temp = pointA;
            pointA = pointC;
            pointC = temp;
        }

        patterns[0] = pointA;
        patterns[1] = pointB;
        patterns[2] = pointC;
    }

    public static float distance(PixelPoint pattern1, PixelPoint pattern2) {
        float xDiff = pattern1.x - pattern2.x;
        float yDiff = pattern1.y - pattern2.y;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }

    public static float crossProductZ(PixelPoint pointA, PixelPoint pointB, PixelPoint pointC) {
        float bX = pointB.x;
        float bY = pointB.y;
        return ((pointC.x - bX) * (pointA.y - bY)) - ((pointC.y - bY) * (pointA.x - bX));
    }
}
