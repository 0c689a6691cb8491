/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.lanmelor;

public abstract class AbstractMarkerBase {}
