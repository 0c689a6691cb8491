/*
 * A keyframe animation with no keyframes whose value comes only from its value callback. Both
 * value getters ignore their arguments and call evaluate with zeros and nulls plus the current
 * progress passed three times. Listeners are notified only while a callback is set, and end
 * progress is always 1.
 */
package com.lanmelor;

import java.util.Collections;

public class CallbackKeyframeAnimation<K, A> extends KeyframeAnimation<K, A> {
    @Override // com.lanmelor.KeyframeAnimation
    public A getValueAt(Keyframe2<K> keyframe, float progress) {
        return this.valueCallback.evaluate(0.0f, 0.0f, null, null, this.progress, this.progress, this.progress);
    }

    @Override // com.lanmelor.KeyframeAnimation
    public A getValue() {
        return this.valueCallback.evaluate(0.0f, 0.0f, null, null, this.progress, this.progress, this.progress);
    }

    public CallbackKeyframeAnimation(AnimatableValue3<A> valueCallback) {
        super(Collections.emptyList());
        setValueCallback(valueCallback);
    }

    @Override // com.lanmelor.KeyframeAnimation
    public void notifyListeners() {
        if (this.valueCallback != null) {
            for (int i = 0; i < this.listeners.size(); i++) {
                this.listeners.get(i).onUpdate();
            }
        }
    }

    @Override // com.lanmelor.KeyframeAnimation
    public float getEndProgress() {
        return 1.0f;
    }
}
