/*
 * Implements EmptyMarker2 with no members of its own.
 */
package com.lanmelor;

public class EmptyAdListener implements EmptyMarker2 {
}
