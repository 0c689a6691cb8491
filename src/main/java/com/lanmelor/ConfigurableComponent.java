/*
 * Declares no members of its own; it only extends EmptyMarker2.
 */
package com.lanmelor;

public interface ConfigurableComponent extends EmptyMarker2 {
}
