package com.lanmelor;

/**
 * Written from its callers: queues an event for one registration, to be delivered later on the
 * poster's own thread.
 */
public interface Poster {
    void enqueue(ListenerRegistration registration, Object event);
}
