package com.lanmelor;

/**
 * Marker interface without members.
 */
public interface MarkerInterface6 {
}
