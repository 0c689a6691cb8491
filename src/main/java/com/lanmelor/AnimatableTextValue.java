package com.lanmelor;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

/** The keyframes of an animated text document. */
public class AnimatableTextValue extends BaseKeyframeAnimation<DocumentData, DocumentData> {
    public AnimatableTextValue(List<Keyframe3<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation4<DocumentData, DocumentData> createAnimation() {
        return new DocumentKeyframeAnimation(keyframes);
    }
}
