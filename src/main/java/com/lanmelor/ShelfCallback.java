/*
 * Empty interface declaring no methods; it imposes nothing on implementers.
 */
package com.lanmelor;

public interface ShelfCallback {
}
