/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.lanmelor;

public interface Marker25 {
}
