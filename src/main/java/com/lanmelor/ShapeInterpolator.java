/*
 * Blends the two path shapes of a keyframe into an Android Path for a given progress. Each call
 * linearly interpolates the start point and each curve's two control points and vertex into one
 * reused ShapeData, then rebuilds one reused Path from it. The returned Path is therefore
 * overwritten by the next call.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class ShapeInterpolator extends BaseKeyframeAnimation2 {
    /**
     * Reused by every getValue call, so callers must read the returned path before the next call.
     */
    public final ShapeData tempShape = new ShapeData();
    public final Path path = new Path();

    public ShapeInterpolator(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe4 kr, float keyframeProgress) {
        ShapeData shape1 = (ShapeData) kr.startValue;
        ShapeData shape2 = (ShapeData) kr.endValue;
        ShapeData target = tempShape;

        if (target.start == null) {
            target.start = new PointF();
        }
        // The result is closed if either end shape is closed, so progress never changes this flag.
        target.closed = shape1.closed || shape2.closed;
        if (shape1.curves.size() != shape2.curves.size()) {
            LogHelper.warn(StringUtils3.builder("Curves must have the same number of control points. Shape 1: ")
                    .append(shape1.curves.size()).append("\tShape 2: ").append(shape2.curves.size())
                    .toString());
        }
        // With 4 curves in one shape and 3 in the other, only the first 3 are blended and the
        // extra curve is dropped after the warning.
        int points = Math.min(shape1.curves.size(), shape2.curves.size());
        // grow or shrink the reused shape to the common number of curves
        if (target.curves.size() < points) {
            for (int i = target.curves.size(); i < points; i++) {
                target.curves.add(new PointFTriple());
            }
        } else if (target.curves.size() > points) {
            // Removing from the end keeps the earlier curves, whose points are all overwritten
            // below.
            for (int i = target.curves.size() - 1; i >= points; i--) {
                List<PointFTriple> list = target.curves;
                list.remove(list.size() - 1);
            }
        }
        PointF initial1 = shape1.start;
        PointF initial2 = shape2.start;
        float x = PathMath.lerpFloat(initial1.x, initial2.x, keyframeProgress);
        float y = PathMath.lerpFloat(initial1.y, initial2.y, keyframeProgress);
        if (target.start == null) {
            target.start = new PointF();
        }
        target.start.set(x, y);
        // target now has exactly points curves, so each index is valid in both source shapes; at
        // progress 0.25, a control x going from 0 to 8 becomes 2.
        for (int i = target.curves.size() - 1; i >= 0; i--) {
            PointFTriple curve1 = shape1.curves.get(i);
            PointFTriple curve2 = shape2.curves.get(i);
            PointF cp1Start = curve1.first;
            PointF cp2Start = curve1.second;
            PointF vertexStart = curve1.third;
            PointF cp1End = curve2.first;
            PointF cp2End = curve2.second;
            PointF vertexEnd = curve2.third;
            PointFTriple out1 = target.curves.get(i);
            float cp1x = PathMath.lerpFloat(cp1Start.x, cp1End.x, keyframeProgress);
            float cp1y = PathMath.lerpFloat(cp1Start.y, cp1End.y, keyframeProgress);
            out1.first.set(cp1x, cp1y);
            PointFTriple out2 = target.curves.get(i);
            float cp2x = PathMath.lerpFloat(cp2Start.x, cp2End.x, keyframeProgress);
            float cp2y = PathMath.lerpFloat(cp2Start.y, cp2End.y, keyframeProgress);
            out2.second.set(cp2x, cp2y);
            PointFTriple out3 = target.curves.get(i);
            float vx = PathMath.lerpFloat(vertexStart.x, vertexEnd.x, keyframeProgress);
            float vy = PathMath.lerpFloat(vertexStart.y, vertexEnd.y, keyframeProgress);
            out3.third.set(vx, vy);
        }
        PathMath.buildPath(tempShape, path);
        return path;
    }
}
