/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.lanmelor;

public interface Marker32 {}
