/*
 * Defers a setValue call: the key path, value and animatable value are stored now and applied to
 * the AnimationContext when run is called, which ignores its composition argument.
 */
package com.lanmelor;

public class CallbackAction implements EventListener2 {

    public final AnimationContext manager;
    public final KeyPath target;
    public final Object value;
    public final AnimatableValue3
 animatableValue;

    public CallbackAction(AnimationContext manager, KeyPath target, Object value, AnimatableValue3
             animatableValue) {
        this.manager = manager;
        this.target = target;
        this.value = value;
        this.animatableValue = animatableValue;
    }

    @Override
    public void run(Composition3 composition) {
        manager.setValue(target, value, animatableValue);
    }
}
