/*
 * Passes each event on by refreshing the animation context it was given; the event itself is
 * unused.
 */
package com.lanmelor;

public class EventForwarder implements EventListener2 {
    public final AnimationContext animationContext;

    public EventForwarder(AnimationContext animationContext) {
        this.animationContext = animationContext;
    }

    @Override
    public void onEvent(Composition3 composition) {
        this.animationContext.refresh();
    }
}
