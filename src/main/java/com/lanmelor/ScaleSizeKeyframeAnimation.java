package com.lanmelor;

import java.util.List;

/**
 * Animates a width/height scale pair between keyframes; a value callback's non-null result wins.
 * One pair is reused for every result.
 */
public class ScaleSizeKeyframeAnimation extends KeyframeListAnimation<ScaleSize> {
    public final ScaleSize scale = new ScaleSize();

    public ScaleSizeKeyframeAnimation(List<Keyframe2<ScaleSize>> keyframes) {
        super(keyframes);
    }

    @Override
    public ScaleSize getValueAt(Keyframe2<ScaleSize> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ScaleSize start = keyframe.startValue;
        ScaleSize end = keyframe.endValue;
        if (valueCallback != null) {
            ScaleSize value = valueCallback.evaluate(keyframe.startFrame, keyframe.endFrame, start, end,
                    keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        scale.set(PathUtils.lerpFloat(start.getWidth(), end.getWidth(), keyframeProgress),
                PathUtils.lerpFloat(start.getHeight(), end.getHeight(), keyframeProgress));
        return scale;
    }
}
