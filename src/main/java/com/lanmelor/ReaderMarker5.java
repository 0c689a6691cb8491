/*
 * Empty interface declaring no methods, usable only as a type marker.
 */
package com.lanmelor;

public interface ReaderMarker5 {
}
