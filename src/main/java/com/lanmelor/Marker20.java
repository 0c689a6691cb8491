/*
 * Declares an empty marker interface with no members.
 */
package com.lanmelor;

public interface Marker20 {
}
