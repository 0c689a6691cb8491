/*
 * Immutable 3x3 float matrix for 2D perspective maps, with builders between quadrilaterals.
 * squareToQuad maps the unit-square corners (0,0), (1,0), (1,1), (0,1) to the four given points,
 * quadToSquare inverts that, and quadToQuad chains both. mapPoints applies the matrix in place,
 * dividing by the homogeneous w from the third row.
 */
package com.lanmelor;

public final class Matrix3 {

    public final float m00, m01, m02;
    public final float m10, m11, m12;
    public final float m20, m21, m22;

    /**
     * Arguments are given row by row, with m00, m01, m02 first.
     */
    public Matrix3(float m00, float m01, float m02,
                   float m10, float m11, float m12,
                   float m20, float m21, float m22) {
        this.m00 = m00;
        this.m10 = m10;
        this.m20 = m20;

        this.m01 = m01;
        this.m11 = m11;
        this.m21 = m21;

        this.m02 = m02;
        this.m12 = m12;
        this.m22 = m22;
    }

    public static Matrix3 quadToQuad(float x0, float y0, float x1, float y1,
                                     float x2, float y2, float x3, float y3,
                                     float dx0, float dy0, float dx1, float dy1,
                                     float dx2, float dy2, float dx3, float dy3
    ) {
        Matrix3 p = quadToSquare(x0, y0, x1, y1, x2, y2, x3, y3);
        Matrix3 q = squareToQuad(dx0, dy0, dx1, dy1, dx2, dy2, dx3, dy3);
        // concat computes this times right, so p runs first: source quad to square, then square to
        // destination.
        return q.concat(p);
    }


    public static Matrix3 squareToQuad(float x0, float y0,
                                       float x1, float y1,
                                       float x2, float y2,
                                       float x3, float y3
    ) {
        // These are zero when x0 + x2 == x1 + x3, which is a parallelogram. For example, corners
        // (0,0),(2,0),(3,1),(1,1) give ax = 0-2+3-1 = 0, so no perspective terms are needed.
        float ax = x0 - x1 + x2 - x3;
        float ay = y0 - y1 + y2 - y3;
        // affine case: the quad is a parallelogram
        if (ax == 0 && ay == 0) {
            return new Matrix3(
                    x1 - x0, x2 - x1, x0,
                    y1 - y0, y2 - y1, y0,
                    0,       0,       1
            );
        }
        float dx1 = x1 - x2;
        float dx2 = x3 - x2;
        float dy1 = y1 - y2;
        float dy2 = y3 - y2;
        // Cross product of the edges from corner 2. It is zero for a degenerate quad, which leaves
        // infinite or NaN entries rather than throwing.
        float denominator = dx1 * dy2 - dx2 * dy1;
        float h20 = (ax * dy2 - dx2 * ay) / denominator;
        float h21 = (dx1 * ay - ax * dy1) / denominator;

        return new Matrix3(
                (x1 - x0) + h20 * x1, (x3 - x0) + h21 * x3, x0,
                (y1 - y0) + h20 * y1, (y3 - y0) + h21 * y3, y0,
                h20,                  h21,                  1
        );
    }

    public static Matrix3 quadToSquare(float x0, float y0,
                                       float x1, float y1,
                                       float x2, float y2,
                                       float x3, float y3
    ) {
        return squareToQuad(x0, y0, x1, y1, x2, y2, x3, y3).invert();
    }

    /**
     * sx and sy are parallel arrays, and the count comes from sx, so sy must be at least as long.
     */
    public void mapPoints(float[] sx, float[] sy) {
        int count = sx.length;

        for(int i = 0; i < count; i++) {
            float x = sx[i];
            float y = sy[i];
            // A point with w == 0 maps to infinity or NaN.
            float w = x*m20 + y*m21 + m22;
            float newX = (x*m00 + y*m01 + m02) / w;
            float newY = (x*m10 + y*m11 + m12) / w;
            sx[i] = newX;
            sy[i] = newY;
        }
    }

    /**
     * Interleaved x, y pairs, so the length must be even.
     */
    public void mapPoints(float[] points) {
        int count = points.length;
        for(int i = 0; i < count; i += 2) {
            float x = points[i];
            float y = points[i+1];
            float w = x*m20 + y*m21 + m22;
            float newX = (x*m00 + y*m01 + m02) / w;
            float newY = (x*m10 + y*m11 + m12) / w;
            points[i] = newX;
            points[i+1] = newY;
        }
    }

    /**
     * Returns the adjugate without dividing by the determinant, so it is the inverse only up to
     * scale. mapPoints cancels that scale when it divides by w, but the entries themselves are not
     * normalized.
     */
    public Matrix3 invert() {
        return new Matrix3(
                m11 * m22 - m21 * m12,
                m21 * m02 - m01 * m22,
                m01 * m12 - m11 * m02,

                m20 * m12 - m10 * m22,
                m22 * m00 - m20 * m02,
                m02 * m10 - m12 * m00,

                m10 * m21 - m20 * m11,
                m20 * m01 - m21 * m00,
                m00 * m11 - m10 * m01
        );
    }

    /**
     * The result maps a point through right first, then through this.
     */
    public Matrix3 concat(Matrix3 right) {
        return new Matrix3(
                m00 * right.m00 + m01 * right.m10 + m02 * right.m20,
                m00 * right.m01 + m01 * right.m11 + m02 * right.m21,
                m00 * right.m02 + m01 * right.m12 + m02 * right.m22,
                m10 * right.m00 + m11 * right.m10 + m12 * right.m20,
                m10 * right.m01 + m11 * right.m11 + m12 * right.m21,
                m10 * right.m02 + m11 * right.m12 + m12 * right.m22,
                m20 * right.m00 + m21 * right.m10 + m22 * right.m20,
                m20 * right.m01 + m21 * right.m11 + m22 * right.m21,
                m20 * right.m02 + m21 * right.m12 + m22 * right.m22
        );
    }
}
