/*
 * Computes the width and height value between two keyframes. A value callback on the base class
 * decides the result when it is set and returns non-null. Otherwise each dimension is passed with
 * the keyframe progress to StatsReporter2.lerp.
 */
package com.lanmelor;

import java.util.List;

public class ShapeKeyframeEvaluator extends CombinedSource {
    public ShapeKeyframeEvaluator(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValueAt(Keyframe2 keyframe, float keyframeProgress) {
        // Both endpoint values are required, since each is cast and read below.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        Dimension2F startShape = (Dimension2F) keyframe.startValue;
        Dimension2F endShape = (Dimension2F) keyframe.endValue;
        KeyframeValueCallback<Dimension2F> valueEvaluator = this.valueCallback;
        if (valueEvaluator != null) {
            // The callback gets the frame range, both shapes, the keyframe progress, the linear
            // progress and the overall progress. A null result falls back to the blend below.
            Dimension2F interpolated = valueEvaluator.evaluate(keyframe.startFrame, keyframe.endFrame, startShape, endShape, keyframeProgress, getLinearCurrentKeyframeProgress(), this.progress);
            if (interpolated != null) {
                return interpolated;
            }
        }
        return new Dimension2F(StatsReporter2.lerp(startShape.width, endShape.width, keyframeProgress), StatsReporter2.lerp(startShape.height, endShape.height, keyframeProgress));
    }
}
