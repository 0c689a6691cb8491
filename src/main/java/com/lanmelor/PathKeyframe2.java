/*
 * Point keyframe that copies the source keyframe's values, interpolator and frame range, and also
 * precomputes a Path from start to end through the source's two control points.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * Keyframe implementation for point paths.
 */
public class PathKeyframe2 extends Keyframe5<PointF> {
    public Path path;

    public PathKeyframe2(Composition3 composition, Keyframe5<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator,
                keyframe.startFrame, keyframe.endFrame);

        boolean pointsEqual = endValue != null && startValue != null &&
                startValue.equals(endValue.x, endValue.y);

        // path stays null when endValue is null or equals the start point, e.g. start (1,2) and
        // end (1,2).
        if (endValue != null && !pointsEqual) {
            this.path = PathFactory.createPath(startValue,
                    endValue,
                    keyframe.pathControlPoint1,
                    keyframe.pathControlPoint2);
        }
    }
}
