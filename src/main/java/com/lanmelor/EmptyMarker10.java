/*
 * Interface with no members; implementing it only marks a type.
 */
package com.lanmelor;

public interface EmptyMarker10 {
}
