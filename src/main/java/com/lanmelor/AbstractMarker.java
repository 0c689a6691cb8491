/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.lanmelor;

public abstract class AbstractMarker {}
