package com.lanmelor;

/**
 * Declares an empty interface with no methods; implementing it adds no behavior.
 */
public interface ReaderMarker {}
