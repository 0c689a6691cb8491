/*
 * Interface with no members; implementing it adds no methods.
 */
package com.lanmelor;

public interface ReaderMarker3 {
}
