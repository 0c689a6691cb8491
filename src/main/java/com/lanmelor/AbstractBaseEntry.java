/*
 * Abstract base type with no members that only implements EmptyMarker2.
 */
package com.lanmelor;

public abstract class AbstractBaseEntry implements EmptyMarker2 {
}
