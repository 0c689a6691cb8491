/*
 * Moves a point along each keyframe's path, placing it at the fraction of the path length given by
 * progress. A set value callback may supply the point instead. The PathMeasure is rebuilt only
 * when the keyframe changes, and the same PointF instance is returned on every call, so a caller
 * that keeps a value must copy it.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeValue extends KeyframeListAnimation2<PointF> {

    private final PointF pointCache = new PointF();
    private final float[] tempPosition = new float[2];
    private PathMeasure pathMeasure = new PathMeasure();
    private PathKeyframeAnimation3 lastPathKeyframe;

    public PathKeyframeValue(List<? extends Keyframe3<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(
            Keyframe3<PointF> keyframe, float currentProgress) {
        PathKeyframeAnimation3 pathKeyframeAnimation = (PathKeyframeAnimation3) keyframe;
        Path path = pathKeyframeAnimation.getPath();

        // A keyframe without a path yields its start value, and the value callback is not
        // consulted.
        if (path == null) {
            // If no path is set, fall back to returning the static start point value.
            return keyframe.startValue;
        }

        if (valueCallback
                != null) {
            PointF value =
                    valueCallback.evaluate(
                            pathKeyframeAnimation.startFrame,
                            pathKeyframeAnimation.endFrame,
                            pathKeyframeAnimation.startValue,
                            pathKeyframeAnimation.endValue,
                            getCurrentKeyframeProgress(),
                            currentProgress,
                            getProgress());
            if (value
                    != null) {
                return value;
            }
        }

        // Reusing the measured path avoids recomputing it on every frame while the same keyframe
        // plays.
        if (lastPathKeyframe
                != pathKeyframeAnimation) {
            pathMeasure.setPath(path, false);
            lastPathKeyframe = pathKeyframeAnimation;
        }
        // The distance along the path is the length times progress: on a path 200 units long,
        // progress 0.25 reads the point 50 units in.
        pathMeasure.getPosTan(pathMeasure.getLength() * currentProgress, tempPosition, null);
        pointCache.set(tempPosition[0], tempPosition[1]);
        return pointCache;
    }
}
