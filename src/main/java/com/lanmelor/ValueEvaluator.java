package com.lanmelor;

import com.bytedance.component.sdk.annotation.RestrictTo;

public class ValueEvaluator<T> {

    /**
     * Stores the given frame values in {@link #evaluator} and returns what
     * {@link #getResult(TweenValues)} gives for it.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T evaluate(float objX, float objY,
        T from, T to, float dx1, float dy1, float fraction) {
        return getResult(evaluator.set(objX, objY,
                            from, to, dx1, dy1, fraction));
    }

    /**
     * This version ignores its argument and returns the result field, which is null until
     * assigned.
     */
    public T getResult(TweenValues<T> evaluator) {
        return result;
    }

    public TweenValues<T> evaluator = new TweenValues<>();

    public T result;

}
