/*
 * Declares no members, so implementing it adds no behavior.
 */
package com.lanmelor;

public interface MarkerInterface7 {
}
