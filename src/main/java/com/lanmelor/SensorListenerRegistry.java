package com.lanmelor;

/**
 * Delivers sensor events to registered trackers while started.
 */
public interface SensorListenerRegistry {
    void register(OrientationTracker tracker);

    void unregister(OrientationTracker tracker);

    void start();

    void stop();
}
