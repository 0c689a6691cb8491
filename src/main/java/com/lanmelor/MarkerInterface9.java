/*
 * Empty marker interface with no members or behavior of its own.
 */
package com.lanmelor;

public interface MarkerInterface9 {
}
