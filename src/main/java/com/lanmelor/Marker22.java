/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.lanmelor;

public interface Marker22 {
}
