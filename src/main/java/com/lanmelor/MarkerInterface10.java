/*
 * Declares an interface with no members; implementing it adds only a type.
 */
package com.lanmelor;

public interface MarkerInterface10 {
}
