/*
 * Declares an empty interface with no methods or constants.
 */
package com.lanmelor;

public interface ReaderListener {
}
