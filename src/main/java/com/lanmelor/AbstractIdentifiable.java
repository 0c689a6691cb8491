/*
 * Abstract base whose subclasses each supply a string identifier.
 */
package com.lanmelor;

public abstract class AbstractIdentifiable implements EmptyMarker2 {
    public abstract String getIdentifier();
}
