/*
 * Empty marker interface declaring no methods or constants.
 */
package com.lanmelor;

public interface Marker13 {}
