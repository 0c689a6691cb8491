/*
 * Holds three PointF references that cannot be reassigned, though the points themselves stay
 * mutable; the no-argument constructor starts each one as a new PointF at the origin.
 */
package com.lanmelor;

import android.graphics.PointF;

public class PointFTriple {
    public final PointF first;
    public final PointF second;
    public final PointF third;

    public PointFTriple(PointF first, PointF second, PointF third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public PointFTriple() {
        this.first = new PointF();
        this.second = new PointF();
        this.third = new PointF();
    }
}
