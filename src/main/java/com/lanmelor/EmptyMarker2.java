/*
 * Empty interface with no members, usable only as a type.
 */
package com.lanmelor;

public interface EmptyMarker2 {}
