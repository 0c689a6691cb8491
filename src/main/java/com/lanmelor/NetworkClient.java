package com.lanmelor;

import org.slf4j.Marker;

/**
 * Marker factory: named markers kept in a map, or detached ones.
 */
public interface NetworkClient {
    Marker getMarker(String name);

    boolean exists(String name);

    boolean remove(String name);

    Marker getDetachedMarker(String name);
}
