/*
 * Supplies a value for a keyframe animation. evaluate packs the frame bounds, endpoint values and
 * progress into the one Keyframe5 held in evaluator and passes it to getValue, which by default
 * ignores it and returns the stored value. setValue updates that value and, when an animation has
 * been attached through setAnimation, calls its notifyListeners.
 */
package com.lanmelor;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ValueHolder<T> {
    public final Keyframe5<T> evaluator = new Keyframe5<>();
    @Nullable
    public BaseKeyframeAnimation4<?, ?> animation;
    @Nullable
    public T value;

    public ValueHolder() {
        this.value = null;
    }

    @Nullable
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public final T evaluate(float frameStart, float frameEnd, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return this.getValue(this.evaluator.set(frameStart, frameEnd, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
    }

    /**
     * Overridable hook: a subclass can compute its result from the keyframe instead of returning
     * the fixed value.
     */
    @Nullable
    public T getValue(Keyframe5<T> keyframe5) {
        return this.value;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public final void setAnimation(@Nullable BaseKeyframeAnimation4<?, ?> animation) {
        this.animation = animation;
    }

    public final void setValue(@Nullable T value) {
        this.value = value;
        if (this.animation != null) {
            this.animation.notifyListeners();
        }
    }

    public ValueHolder(@Nullable T value) {
        this.value = value;
    }

    public CertificateEntry holder;

    public final CertificateEntry getHolder() {
        return this.holder;
    }
}
