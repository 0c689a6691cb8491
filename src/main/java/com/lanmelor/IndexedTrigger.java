/*
 * Event listener that reports its fixed index to the shared AnimationContext on every event,
 * ignoring the layer it is given.
 */
package com.lanmelor;

public class IndexedTrigger implements EventListener2 {
    public final AnimationContext animationContext;
    public final int index;

    public IndexedTrigger(AnimationContext animationContext, int index) {
        this.animationContext = animationContext;
        this.index = index;
    }
    @Override
    public void onEvent(Composition3 layer) {
        animationContext.notifyIndex(index);
    }
}
