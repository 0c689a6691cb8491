/*
 * Empty interface extending BaseMarker, declaring no members of its own.
 */
package com.lanmelor;

public interface EncodingMarker extends BaseMarker {
}
