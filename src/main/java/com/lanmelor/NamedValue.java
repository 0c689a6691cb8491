/*
 * Abstract pair of a name and a string value; subclasses supply both accessors.
 */
package com.lanmelor;

public abstract class NamedValue {
    public abstract String getName();

    public abstract String getValue();
}
