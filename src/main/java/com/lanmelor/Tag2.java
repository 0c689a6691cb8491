package com.lanmelor;

/**
 * Empty interface with no methods; it only marks implementing types.
 */
public interface Tag2 {}
