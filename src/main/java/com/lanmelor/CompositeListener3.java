/*
 * Interface that only inherits AnimatableContent and declares nothing of its own.
 */
package com.lanmelor;

public interface CompositeListener3 extends AnimatableContent {}
