/*
 * Declares a marker interface with no members to implement.
 */
package com.lanmelor;

public interface EmptyMarker3 {

}
