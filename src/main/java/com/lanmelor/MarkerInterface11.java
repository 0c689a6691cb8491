/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package com.lanmelor;

public interface MarkerInterface11 {
}
