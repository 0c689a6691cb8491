/*
 * Final class with no members; it cannot be subclassed.
 */
package com.lanmelor;

public final class ReservedMarker {
}
