/*
 * Empty interface with no methods, so implementing it only tags a type.
 */
package com.lanmelor;

public interface Marker24{
}
