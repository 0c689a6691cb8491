/*
 * Animation yielding one fixed value routed through its value callback; with no keyframes, every
 * lookup returns that value and end progress is 1.
 */
package com.lanmelor;

import java.util.Collections;

/**
 * @功能: 常量动画，只有一个固定值，进度恒为结束
 */
public class StaticValueAnimation<K, A> extends BaseKeyframeAnimation2<K, A> {
    public final A staticValue;

    public StaticValueAnimation(LottieValueCallback<A> valueCallback, A staticValue) {
        super(Collections.<Keyframe4<K>>emptyList());
        setValueCallback(valueCallback);
        this.staticValue = staticValue;
    }

    @Override
    public void notifyListeners() {
        // Without a value callback, listeners are not notified.
        if (valueCallback != null) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onValueChanged();
            }
        }
    }

    @Override
    public A getValue() {
        // Start and end are both the fixed value, with current progress in all three progress
        // slots; a null callback throws NullPointerException.
        return valueCallback.getValueInternal(0f, 0f, staticValue, staticValue, progress, progress,
                progress);
    }

    @Override
    public A getValue(Keyframe4<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public float getEndProgress() {
        return 1f;
    }
}
