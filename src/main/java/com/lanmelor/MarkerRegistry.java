package com.lanmelor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.slf4j.Marker;
import org.slf4j.helpers.BasicMarkerFactory;

/**
 * Utility class holding basic implementation of the {@link NetworkClient} interface.
 *
 */
public class MarkerRegistry implements NetworkClient {

  public final ConcurrentMap<String, Marker> markers = new ConcurrentHashMap<String, Marker>();

  public MarkerRegistry() {
  }

  /**
   * Add a marker to the marker map of this factory. If the marker exists nothing is done.
   *
   * @return the marker added to the marker map of this factory
   * @throws IllegalArgumentException
   *           if name is null
   */
  @Override
  public Marker getMarker(String name) {
    if (name == null) {
      throw new IllegalArgumentException("Marker name cannot be null");
    }

    // putIfAbsent keeps a marker another thread may have added meanwhile
    Marker marker = markers.get(name);
    if (marker == null) {
      marker = new BasicMarkerFactory().getDetachedMarker(name);
      // If another thread wins the race, its marker is kept and this new one is dropped.
      Marker existing = markers.putIfAbsent(name, marker);
      if (existing != null) {
        marker = existing;
      }
    }
    return marker;
  }

  /**
   * Remove a marker from the marker map of this factory
   *
   * @return whether a marker called <code>name</code> was removed
   */
  @Override
  public boolean remove(String name) {
    // A null name returns false here, while getMarker throws for it.
    if (name == null) {
      return false;
    }

    return markers.remove(name) != null;
  }

  /**
   * Returns a {@link Marker} detached from the factory map.
   *
   * @param name
   *            of the detached marker
   * @return a detached Marker instance
   */
  @Override
  public Marker getDetachedMarker(String name) {
    // A new instance on every call that is never stored, so exists() stays false for its name.
    return new BasicMarkerFactory().getDetachedMarker(name);
  }

  /**
   * Determine if a given marker exists in the marker map of this factory
   *
   * @return whether the marker called <code>name</code> has already been created in this factory
   */
  @Override
  public boolean exists(String name) {
    if (name == null) {
      return false;
    }

    return markers.containsKey(name);
  }
}
