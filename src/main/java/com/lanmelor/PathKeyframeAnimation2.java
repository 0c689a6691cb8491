/*
 * Animates a point along each keyframe's path. getValue() delegates to getPointOnPath(), which
 * returns the keyframe's start value when it has no path and lets a value callback supply the
 * point. Otherwise it samples the path at the progress fraction of its length.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation2 extends BaseKeyframeAnimation2<PointF, PointF> {

    public PathKeyframe lastKeyframe;
    /**
     * One shared instance is returned on every path sample, so its values change on the next call.
     */
    public final PointF point = new PointF();
    public final float[] posTan = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();

    public PathKeyframeAnimation2(List<? extends Keyframe4<PointF>> keyframes) {
        super(keyframes);
    }

    public PointF getPointOnPath(Keyframe4<PointF> keyframe, float progress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.getPath();

        if (path == null) {
            return keyframe.startValue;
        }

        if (valueCallback != null) {
            PointF evaluatedValue = valueCallback.getValueInternal(
                    pathKeyframe.startFrame,
                    pathKeyframe.endFrame,
                    pathKeyframe.startValue,
                    pathKeyframe.endValue,
                    getLinearCurrentKeyframeProgress(),
                    progress,
                    this.progress);
            if (evaluatedValue != null) {
                return evaluatedValue;
            }
        }

        // Re-measure only when the keyframe changes
        if (lastKeyframe != pathKeyframe) {
            pathMeasure.setPath(path, false);
            lastKeyframe = pathKeyframe;
        }

        // Distance is length times progress: a 200-pixel path at progress 0.25 gives the point 50
        // pixels along.
        pathMeasure.getPosTan(pathMeasure.getLength() * progress, posTan, null);
        point.set(posTan[0], posTan[1]);

        return point;
    }

    @Override
    public PointF getValue(Keyframe4<PointF> keyframe, float progress) {
        return getPointOnPath(keyframe, progress);
    }

}
