package com.lanmelor;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

/** Text keyframes are not blended: a keyframe shows its start document until its very end. */
public class DocumentKeyframeAnimation extends KeyframeListAnimation2<DocumentData> {
    public DocumentKeyframeAnimation(List<Keyframe3<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    public DocumentData getValue(Keyframe3<DocumentData> keyframe, float progress) {
        if (progress != 1.0f || keyframe.endValue == null) {
            return keyframe.startValue;
        }
        return keyframe.endValue;
    }
}
