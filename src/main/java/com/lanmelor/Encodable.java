package com.lanmelor;

/**
 * Marker interface.
 */
public interface Encodable {
}
