package com.lanmelor;

/**
 * Marker type shared by callbacks and beans; it declares nothing.
 */
public interface BaseCallback {
}
