/*
 * Wraps a PointF keyframe and copies its start and end values, interpolator and frames into the
 * base keyframe. It then builds a Path between the two points using the wrapped keyframe's
 * pathStart and pathEnd values. getPath exposes that path.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;

public class PathKeyframe extends Keyframe4<PointF> {
    public Path path;
    public final Keyframe4<PointF> keyframe;

    public PathKeyframe(SelectionEvent scheduler, Keyframe4<PointF> pointFKeyframe) {
        super(scheduler, pointFKeyframe.startValue, pointFKeyframe.endValue, pointFKeyframe.interpolator, pointFKeyframe.startFrame, pointFKeyframe.endFrame);
        // This must be assigned before buildPath, because buildPath reads pathStart and pathEnd
        // from it.
        keyframe = pointFKeyframe;
        buildPath();
    }

    public void buildPath() {
        // The start point is compared with the end point's coordinates.
        boolean endEqualsStart = this.endValue != null && this.startValue != null && this.startValue.equals(this.endValue.x, this.endValue.y);
        if (this.endValue != null && !endEqualsStart) {
            this.path = FloatParserFactory.createInterpolator(this.startValue, this.endValue, keyframe.pathStart, this.keyframe.pathEnd);
        }
    }

    /** Null when the end point is missing or equals the start. */
    public Path getPath() {
        return path;
    }
}
