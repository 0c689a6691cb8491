package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;

/**
 * A point keyframe with the path it moves along: a straight line from start to end, or a cubic
 * curve through the keyframe's tangent points when it has them. No path when the end is unknown
 * or equals the start.
 */
public class PathKeyframeEntry extends Keyframe2<PointF> {
    public Path path;

    public PathKeyframeEntry(Composition3 composition, Keyframe2<PointF> keyframe) {
        super(keyframe.composition, keyframe.startValue, keyframe.endValue, keyframe.easing,
                keyframe.startFrame, keyframe.endFrame);
        this.pathCp1 = keyframe.pathCp1;
        this.pathCp2 = keyframe.pathCp2;
        PointF start = startValue;
        PointF end = endValue;
        if (start != null && end != null && !start.equals(end.x, end.y)) {
            path = new Path();
            path.moveTo(start.x, start.y);
            if (pathCp1 != null && pathCp2 != null) {
                path.cubicTo(start.x + pathCp1.x, start.y + pathCp1.y,
                        end.x + pathCp2.x, end.y + pathCp2.y, end.x, end.y);
            } else {
                path.lineTo(end.x, end.y);
            }
        }
    }

    /** Builds the path again from the current start and end, e.g. once a missing end value is known. */
    public void createPath() {
        PointF start = startValue;
        PointF end = endValue;
        path = null;
        if (start != null && end != null && !start.equals(end.x, end.y)) {
            path = new Path();
            path.moveTo(start.x, start.y);
            if (pathCp1 != null && pathCp2 != null) {
                path.cubicTo(start.x + pathCp1.x, start.y + pathCp1.y,
                        end.x + pathCp2.x, end.y + pathCp2.y, end.x, end.y);
            } else {
                path.lineTo(end.x, end.y);
            }
        }
    }
}
