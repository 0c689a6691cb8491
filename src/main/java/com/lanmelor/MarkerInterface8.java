/*
 * An empty interface with no members, so implementing it adds no behavior.
 */
package com.lanmelor;

public interface MarkerInterface8 {
}
