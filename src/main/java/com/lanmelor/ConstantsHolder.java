/*
 * Abstract holder exposing one shared ComparatorHolder, built with a null argument, as INSTANCE.
 */
package com.lanmelor;

public abstract class ConstantsHolder {

    public static final ComparatorHolder INSTANCE = new ComparatorHolder(null);

}
