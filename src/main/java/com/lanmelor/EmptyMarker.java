/*
 * Declares an empty interface with no methods to implement.
 */
package com.lanmelor;

public interface EmptyMarker {
}
