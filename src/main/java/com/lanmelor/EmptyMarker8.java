/*
 * Empty interface that declares no methods or behavior of its own.
 */
package com.lanmelor;

public interface EmptyMarker8 {
}
