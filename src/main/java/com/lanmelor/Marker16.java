/*
 * Declares an empty marker interface with no methods for types to implement.
 */
package com.lanmelor;

public interface Marker16 {}
