package com.lanmelor;

/**
 * A marker interface
 */
public interface Marker { }
