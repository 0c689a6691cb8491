/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.lanmelor;

public interface Marker27 {
}
