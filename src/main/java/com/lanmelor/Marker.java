/*
 * Declares an empty interface that has no members to implement.
 */
package com.lanmelor;

public interface Marker {}
