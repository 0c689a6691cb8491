package com.lanmelor;

import java.util.Collections;

public class CallbackKeyframeAnimation<K, A> extends KeyframeAnimation<K, A> {
    @Override // com.lanmelor.KeyframeAnimation
    public A getValueInternal(AnimationKeyframe<K> keyframe, float progress) {
        return this.animatableValue.interpolateValue(0.0f, 0.0f, null, null, this.progress, this.progress, this.progress);
    }

    @Override // com.lanmelor.KeyframeAnimation
    public A getValue() {
        return this.animatableValue.interpolateValue(0.0f, 0.0f, null, null, this.progress, this.progress, this.progress);
    }

    public CallbackKeyframeAnimation(AnimationValueCallback<A> valueCallback) {
        super(Collections.emptyList());
        setKeyframe(valueCallback);
    }

    @Override // com.lanmelor.KeyframeAnimation
    public void onValueChanged() {
        if (this.animatableValue != null) {
            for (int i = 0; i < this.listeners.size(); i++) {
                this.listeners.get(i).onAnimationUpdate();
            }
        }
    }

    @Override // com.lanmelor.KeyframeAnimation
    public float getEndProgress() {
        return 1.0f;
    }
}
