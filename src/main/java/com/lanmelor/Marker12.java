/*
 * Declares an empty interface with no methods, used only as a type.
 */
package com.lanmelor;

public interface Marker12 {}
