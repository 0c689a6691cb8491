/*
 * Declares no members, so implementing it adds only a type.
 */
package com.lanmelor;

public interface EmptyMarker6 {}
