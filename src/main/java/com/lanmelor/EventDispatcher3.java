package com.lanmelor;

/**
 * The novel pages' event hub: events go to the app's event bus (CursorUtils.postBusEvent); a bare
 * dispatch() sends the hub itself, for subscribers that only need to know that something changed.
 */
public class EventDispatcher3 {
    public static final EventDispatcher3 instance = new EventDispatcher3();

    public void post(Object event) {
        CursorUtils.postBusEvent(event);
    }

    public void dispatch(Object event) {
        post(event);
    }

    public void dispatch() {
        post(this);
    }
}
