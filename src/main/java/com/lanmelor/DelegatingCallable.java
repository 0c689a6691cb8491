package com.lanmelor;

public class DelegatingCallable extends AnimatableValue3<Object> {
    public final ValueCallback delegate;

    @Override
    public Object getValue(KeyframeEvaluator<Object> frameTime) {
        return delegate.evaluate(frameTime);
    }

    /**
     * animationContext is not stored; values come only from the delegate.
     */
    public DelegatingCallable(AnimationContext animationContext, ValueCallback delegate) {
        super();
        this.delegate = delegate;
    }
}
