/*
 * Interpolates between the start and end shapes of a keyframe and turns the result into an Android
 * Path. Each getValue call lerps the start point and each curve's three points by the keyframe
 * progress into one reused ShapeData. It then replays those curves into one reused Path and
 * returns it. Because both are fields, each call overwrites the previous result, so a Path
 * returned earlier changes too.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation4
{
    /**
     * Reused output of every call; its start point is created lazily and its curve list is resized
     * to fit.
     */
    public final ShapeData shape;
    public final Path path;

    public ShapeKeyframeAnimation(List keyframes)
    {
        super(keyframes);
        shape = new ShapeData();
        path = new Path();
    }

    @Override
    public Object getValue(Keyframe3 keyframe, float keyframeProgress)
    {
        // Both keyframe values are cast to ShapeData; any other type throws ClassCastException.
        ShapeData startShape = (ShapeData) keyframe.startValue;
        ShapeData endShape = (ShapeData) keyframe.endValue;

        // interpolate the shared shape between the two keyframe shapes
        if (shape.start == null) {
            shape.start = new PointF();
        }
        // The result is closed if either keyframe shape is closed, so closure is not interpolated.
        shape.closed = startShape.closed || endShape.closed;
        if (startShape.curves.size() != endShape.curves.size()) {
            // A mismatch is only logged; the method carries on with the shorter count.
            Logger.warning(StringUtils3.of("Curves must have the same number of control points. Shape 1: ")
                    .append(startShape.curves.size()).append("\tShape 2: ").append(endShape.curves.size())
                    .toString());
        }
        // Curve slots are resized on each call to match the shorter curve list of the keyframe
        // pair.
        int points = Math.min(startShape.curves.size(), endShape.curves.size());
        while (shape.curves.size() < points) {
            shape.curves.add(new PointFTriple());
        }
        // Example: start has 4 curves, end has 3, and shape holds 5 slots, so two slots are
        // removed and the extra start curve is ignored.
        while (shape.curves.size() > points) {
            shape.curves.remove(shape.curves.size() - 1);
        }
        PointF startInitialPoint = startShape.start;
        PointF endInitialPoint = endShape.start;
        // Example: start x 0, end x 10, progress 0.25 gives x 2.5.
        float initialX = MiscUtils.lerp(startInitialPoint.x, endInitialPoint.x, keyframeProgress);
        float initialY = MiscUtils.lerp(startInitialPoint.y, endInitialPoint.y, keyframeProgress);
        if (shape.start == null) {
            shape.start = new PointF();
        }
        shape.start.set(initialX, initialY);
        // The index stays below the smaller count, so it is valid in both keyframe curve lists.
        for (int i = shape.curves.size() - 1; i >= 0; i--) {
            PointFTriple startTriple = startShape.curves.get(i);
            PointFTriple endTriple = endShape.curves.get(i);
            PointF startFirst = startTriple.first;
            PointF startSecond = startTriple.second;
            PointF startThird = startTriple.third;
            PointF endFirst = endTriple.first;
            PointF endSecond = endTriple.second;
            PointF endThird = endTriple.third;
            shape.curves.get(i).first.set(
                    MiscUtils.lerp(startFirst.x, endFirst.x, keyframeProgress),
                    MiscUtils.lerp(startFirst.y, endFirst.y, keyframeProgress));
            shape.curves.get(i).second.set(
                    MiscUtils.lerp(startSecond.x, endSecond.x, keyframeProgress),
                    MiscUtils.lerp(startSecond.y, endSecond.y, keyframeProgress));
            shape.curves.get(i).third.set(
                    MiscUtils.lerp(startThird.x, endThird.x, keyframeProgress),
                    MiscUtils.lerp(startThird.y, endThird.y, keyframeProgress));
        }

        // Reset drops the previous call's segments before rebuilding.
        path.reset();
        path.moveTo(shape.start.x, shape.start.y);
        // Tracks the pen position so each segment can test whether its first control point lies on
        // its own start.
        PointF currentPoint = new PointF(shape.start.x, shape.start.y);

        for (int i = 0; i < shape.curves.size(); i++) {
            PointFTriple triple = shape.curves.get(i);
            PointF controlPoint1 = triple.first;
            PointF controlPoint2 = triple.second;
            PointF vertex = triple.third;
            // A cubic whose first control point is at the current point and whose second is at the
            // vertex is a straight line, so lineTo is used. Example: pen at (0,0), controls (0,0)
            // and (5,5), vertex (5,5).
            if (controlPoint1.equals(currentPoint) && controlPoint2.equals(vertex)) {
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, vertex.x, vertex.y);
            }
            // The vertex becomes the start of the next segment.
            currentPoint.set(vertex.x, vertex.y);
        }
        if (shape.closed) {
            // Closing joins the last vertex back to the interpolated start point set by moveTo.
            path.close();
        }
        return path;
    }
}
