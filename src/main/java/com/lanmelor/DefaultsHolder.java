/*
 * Holds one shared static ItemState, created with a null argument.
 */
package com.lanmelor;

public abstract class DefaultsHolder {

    public static final ItemState companion = new ItemState(null);
}
