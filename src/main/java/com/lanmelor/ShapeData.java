package com.lanmelor;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class ShapeData {
    public ShapeData() {
        // default constructor
    }
    /**
     * Copies the curve references into this object's own list, so later changes to the passed list
     * do not affect it.
     */
    public ShapeData(PointF start, boolean closed, List<PointFTriple> curves) {
        super();
        this.start = start;
        this.closed = closed;
        this.curves.addAll(curves);
    }

    public PointF start;

    public boolean closed;

    
    /**
     * The list itself is final; it can be modified but not replaced.
     */
    public final List<PointFTriple> curves = new ArrayList<PointFTriple>();
    @Override
    public String toString() {
        
        return "ShapeData{" +
                "numCurves=" + this.curves.size() +
                "closed=" + this.closed +
                '}';
    }
}
