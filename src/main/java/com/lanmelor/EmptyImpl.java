/*
 * Implements EmptyMarker2 with an empty class body.
 */
package com.lanmelor;

public class EmptyImpl implements EmptyMarker2 {
}
