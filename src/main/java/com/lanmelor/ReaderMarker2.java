package com.lanmelor;

/**
 * Marker interface without members.
 */
public interface ReaderMarker2 {
}
