package com.lanmelor;

/**
 * Marker interface with no members.
 */
public interface EmptyMarker4 {
}
