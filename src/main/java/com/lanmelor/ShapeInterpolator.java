package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * Blends two ShapeData keyframes into one shape and rebuilds a single Path from it.
 */
public class ShapeInterpolator extends BaseKeyframeAnimation2 {
    public final ShapeData tempShape = new ShapeData();
    public final Path path = new Path();

    public ShapeInterpolator(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe4 kr, float keyframeProgress) {
        ShapeData shape1 = (ShapeData) kr.startValue;
        ShapeData shape2 = (ShapeData) kr.endValue;
        // The shape and the Path are reused on every call, so the returned Path is overwritten by
        // the next call.
        ShapeData target = tempShape;

        if (target.initialPoint == null) {
            target.initialPoint = new PointF();
        }
        // The result is closed if either end shape is closed.
        target.closed = shape1.closed || shape2.closed;
        if (shape1.curves.size() != shape2.curves.size()) {
            DebugLog.warning(StringUtils3.builder("Curves must have the same number of control points. Shape 1: ")
                    .append(shape1.curves.size()).append("\tShape 2: ").append(shape2.curves.size())
                    .toString());
        }
        // Mismatched counts only warn. With 4 and 6 curves, 4 are blended and the extra 2 are
        // ignored.
        int points = Math.min(shape1.curves.size(), shape2.curves.size());
        // grow or shrink the reused shape to the common number of curves
        if (target.curves.size() < points) {
            for (int i = target.curves.size(); i < points; i++) {
                target.curves.add(new CubicCurve());
            }
        } else if (target.curves.size() > points) {
            for (int i = target.curves.size() - 1; i >= points; i--) {
                List<CubicCurve> list = target.curves;
                list.remove(list.size() - 1);
            }
        }
        PointF initial1 = shape1.initialPoint;
        PointF initial2 = shape2.initialPoint;
        float x = PathMath.lerp(initial1.x, initial2.x, keyframeProgress);
        float y = PathMath.lerp(initial1.y, initial2.y, keyframeProgress);
        if (target.initialPoint == null) {
            target.initialPoint = new PointF();
        }
        target.initialPoint.set(x, y);
        // Control points and vertex of each curve are blended independently at the same progress.
        for (int i = target.curves.size() - 1; i >= 0; i--) {
            CubicCurve curve1 = shape1.curves.get(i);
            CubicCurve curve2 = shape2.curves.get(i);
            PointF cp1Start = curve1.controlPoint1;
            PointF cp2Start = curve1.controlPoint2;
            PointF vertexStart = curve1.vertex;
            PointF cp1End = curve2.controlPoint1;
            PointF cp2End = curve2.controlPoint2;
            PointF vertexEnd = curve2.vertex;
            CubicCurve out1 = target.curves.get(i);
            float cp1x = PathMath.lerp(cp1Start.x, cp1End.x, keyframeProgress);
            float cp1y = PathMath.lerp(cp1Start.y, cp1End.y, keyframeProgress);
            out1.controlPoint1.set(cp1x, cp1y);
            CubicCurve out2 = target.curves.get(i);
            float cp2x = PathMath.lerp(cp2Start.x, cp2End.x, keyframeProgress);
            float cp2y = PathMath.lerp(cp2Start.y, cp2End.y, keyframeProgress);
            out2.controlPoint2.set(cp2x, cp2y);
            CubicCurve out3 = target.curves.get(i);
            float vx = PathMath.lerp(vertexStart.x, vertexEnd.x, keyframeProgress);
            float vy = PathMath.lerp(vertexStart.y, vertexEnd.y, keyframeProgress);
            out3.vertex.set(vx, vy);
        }
        PathMath.buildPath(tempShape, path);
        return path;
    }
}
