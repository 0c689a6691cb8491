/*
 * Maps a progress value onto a list of keyframes and produces a typed value for it. setProgress
 * clamps and stores progress, getCurrentKeyframe finds and caches the keyframe covering it, and
 * getValue passes that keyframe and the interpolated fraction inside it to the subclass's
 * getValue(keyframe, fraction). Listeners are told only when the value can have changed, and
 * getValue reuses its last result while nothing relevant moved.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation2<K, A> {
    public float cachedProgress;
    public boolean isDiscrete;
    public Keyframe4<K> currentKeyframe;
    public float progress;
    public float startDelayProgress;
    public float endProgress;
    public final List<ContentGroupContainer> listeners;
    public final List<? extends Keyframe4<K>> keyframes;
    public LottieValueCallback<A> valueCallback;
    public A cachedValue;
    public Keyframe4<K> lastKeyframe;

    public BaseKeyframeAnimation2(List<? extends Keyframe4<K>> keyframes) {
        this.listeners = new ArrayList(1);
        this.isDiscrete = false;
        this.progress = 0.0f;
        // -1 is the "not computed yet" marker for cachedProgress, startDelayProgress and
        // endProgress.
        this.cachedProgress = -1.0f;
        this.cachedValue = null;
        this.startDelayProgress = -1.0f;
        this.endProgress = -1.0f;
        this.keyframes = keyframes;
    }

    public void notifyListeners() {
        int i = 0;
        while (i < this.listeners.size()) {
            this.listeners.get(i).onValueChanged();
            i++;
        }
    }

    public void setProgress(float f) {
        if (this.keyframes.isEmpty()) {
            return;
        }
        Keyframe4<K> currentKeyframe = getCurrentKeyframe();
        // Progress outside the keyframe range is clamped, e.g. 1.5 with keyframes ending at 1.0 is
        // stored as 1.0.
        if (f < getStartDelayProgress()) {
            f = getStartDelayProgress();
        } else if (f > getEndProgress()) {
            f = getEndProgress();
        }
        if (f == this.progress) {
            return;
        }
        this.progress = f;
        Keyframe4<K> currentKeyframe2 = getCurrentKeyframe();
        // A static keyframe yields one value across its span, so staying inside it needs no
        // notification; moving to another keyframe always notifies.
        if (currentKeyframe != currentKeyframe2 || !currentKeyframe2.isStatic()) {
            notifyListeners();
        }
    }

    
    public Keyframe4<K> getCurrentKeyframe() {
        Keyframe4<K> currentKeyframe = this.currentKeyframe;
        // Fast path: the cached keyframe still covers progress, with its start inclusive and its
        // end exclusive.
        if (currentKeyframe != null && this.progress >= currentKeyframe.getStartProgress()
                && this.progress < currentKeyframe.getEndProgress()) {
            return this.currentKeyframe;
        }
        Keyframe4<K> keyframe4 = (Keyframe4) StringUtils3.fromEnd(this.keyframes, 1);
        // The list is searched from the back only when progress lies before the start of the
        // keyframe from fromEnd; otherwise that keyframe is kept even if progress is past its end.
        // If nothing matches, the loop leaves the keyframe at index 0.
        if (this.progress < keyframe4.getStartProgress()) {
            int size = this.keyframes.size() - 1;
            while (true) {
                if (size < 0) {
                    break;
                }
                keyframe4 = this.keyframes.get(size);
                if (this.progress >= keyframe4.getStartProgress() && this.progress < keyframe4.getEndProgress()) {
                    break;
                }
                size--;
            }
        }
        this.currentKeyframe = keyframe4;
        return keyframe4;
    }

    public float getLinearCurrentKeyframeProgress() {
        if (this.isDiscrete) {
            return 0.0f;
        }
        Keyframe4<K> currentKeyframe = getCurrentKeyframe();
        if (currentKeyframe.isStatic()) {
            return 0.0f;
        }
        // Example: a keyframe from 0.2 to 0.6 with progress 0.3 gives (0.3 - 0.2) / 0.4 = 0.25.
        return (this.progress - currentKeyframe.getStartProgress()) / (currentKeyframe.getEndProgress() - currentKeyframe.getStartProgress());
    }

    public final float getStartDelayProgress() {
        // Computed once from the first keyframe's start, or 0 for an empty list, then reused.
        if (this.startDelayProgress == -1.0f) {
            this.startDelayProgress = this.keyframes.isEmpty() ? 0.0f : this.keyframes.get(0).getStartProgress();
        }
        return this.startDelayProgress;
    }

    public float getEndProgress() {
        // Computed once from the end of the keyframe given by fromEnd, or 1 for an empty list.
        if (this.endProgress == -1.0f) {
            this.endProgress = this.keyframes.isEmpty() ? 1.0f : ((Keyframe4) StringUtils3.fromEnd(this.keyframes, 1)).getEndProgress();
        }
        return this.endProgress;
    }

    public float getInterpolatedCurrentKeyframeProgress() {
        Keyframe4<K> currentKeyframe = getCurrentKeyframe();
        if (currentKeyframe.isStatic()) {
            return 0.0f;
        }
        return currentKeyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    public A getValue() {
        Keyframe4<K> currentKeyframe = getCurrentKeyframe();
        float interpolatedCurrentKeyframeProgress = getInterpolatedCurrentKeyframeProgress();
        // With a value callback set the value is always recomputed; otherwise the cached value is
        // reused while the keyframe and interpolated fraction are unchanged.
        if (this.valueCallback == null && currentKeyframe == this.lastKeyframe && this.cachedProgress == interpolatedCurrentKeyframeProgress) {
            return this.cachedValue;
        }
        this.lastKeyframe = currentKeyframe;
        this.cachedProgress = interpolatedCurrentKeyframeProgress;
        A value = getValue(currentKeyframe, interpolatedCurrentKeyframeProgress);
        this.cachedValue = value;
        return value;
    }

    public abstract A getValue(Keyframe4<K> keyframe4, float f);

    public void setValueCallback(LottieValueCallback<A> callback) {
        // The old callback is detached from this animation before the new one is attached.
        LottieValueCallback<A> oldCallback = this.valueCallback;
        if (oldCallback != null) {
            oldCallback.setAnimation(null);
        }
        this.valueCallback = callback;
        if (callback != null) {
            callback.setAnimation(this);
        }
    }

    
}
