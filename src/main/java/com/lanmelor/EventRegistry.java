/*
 * Holds a listener set and a map from string keys to FrameProgress. Both are empty when the
 * registry is built, and initialized starts as false.
 */
package com.lanmelor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EventRegistry {
    public final Set<Listener> listeners;
    public final Map<String, FrameProgress> progressMap;
    public boolean initialized;

    public EventRegistry() {
        this.listeners = new BoundedSet(0);
        this.progressMap = new HashMap();
        new FloatFieldComparator(this);
        this.initialized = false;
    }
}
