/*
 * Holds a path shape as a start point, a closed flag and a list of curve triples, and can
 * overwrite itself with a linear blend of two other shapes. interpolateBetween reuses this
 * object's start point and curve objects. It grows or trims the list to the smaller curve count of
 * the two inputs, then lerps each of the three points of every curve at the given progress.
 */
package com.lanmelor;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
    public ShapeData() {
        // default constructor
    }
    public ShapeData(PointF start, boolean closed, List<PointFTriple> curves) {
        super();
        this.start = start;
        this.closed = closed;
        // Copies the references into this shape's own list, so later changes to the caller's list
        // do not affect it, but the triple objects themselves are shared.
        this.curves.addAll(curves);
    }

    public PointF start;

    public boolean closed;

    
    public final List<PointFTriple> curves = new ArrayList<PointFTriple>();
    /**
     * Makes this shape the blend of the two at the given progress. With different curve counts only
     * the common curves are blended (with a warning); closed if either is closed.
     */
    public void interpolateBetween(ShapeData shape1, ShapeData shape2, float progress) {
        // start is null after the no-argument constructor, so it is created here before set is
        // called on it.
        if (start == null) {
            start = new PointF();
        }
        closed = shape1.closed || shape2.closed;
        if (shape1.curves.size() != shape2.curves.size()) {
            LogHelper.warn("Curves must have the same number of control points. Shape 1: "
                    + shape1.curves.size() + "\tShape 2: " + shape2.curves.size());
        }
        // Example: inputs with 4 and 3 curves give 3 points, so the fourth curve of shape1 is left
        // out of the blend.
        int points = Math.min(shape1.curves.size(), shape2.curves.size());
        // Padding and trimming keep exactly one output triple per blended curve, and existing
        // triples are reused instead of being reallocated.
        while (curves.size() < points) {
            curves.add(new PointFTriple());
        }
        while (curves.size() > points) {
            curves.remove(curves.size() - 1);
        }
        start.set(PathUtils.lerpFloat(shape1.start.x, shape2.start.x, progress),
                PathUtils.lerpFloat(shape1.start.y, shape2.start.y, progress));
        for (int i = 0; i < points; i++) {
            PointFTriple curve1 = shape1.curves.get(i);
            PointFTriple curve2 = shape2.curves.get(i);
            PointFTriple out = curves.get(i);
            out.first.set(PathUtils.lerpFloat(curve1.first.x, curve2.first.x, progress),
                    PathUtils.lerpFloat(curve1.first.y, curve2.first.y, progress));
            out.second.set(PathUtils.lerpFloat(curve1.second.x, curve2.second.x, progress),
                    PathUtils.lerpFloat(curve1.second.y, curve2.second.y, progress));
            out.third.set(PathUtils.lerpFloat(curve1.third.x, curve2.third.x, progress),
                    PathUtils.lerpFloat(curve1.third.y, curve2.third.y, progress));
        }
    }

    @Override
    public String toString() {
        
        return "ShapeData{" +
                "numCurves=" + this.curves.size() +
                "closed=" + this.closed +
                '}';
    }
}
