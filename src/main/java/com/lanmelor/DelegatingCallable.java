/*
 * Animatable value whose getValue passes each keyframe to a ValueResolver and returns its result.
 */
package com.lanmelor;

public class DelegatingCallable extends AnimatableValue3<Object> {
    public final ValueResolver delegate;

    @Override
    public Object getValue(Keyframe5<Object> frameTime) {
        return delegate.resolve(frameTime);
    }

    public DelegatingCallable(AnimationComposition animationContext, ValueResolver delegate) {
        super();
        this.delegate = delegate;
    }
}
