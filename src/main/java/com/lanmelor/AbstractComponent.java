/*
 * Abstract BaseCallback base whose static init does nothing.
 */
package com.lanmelor;

public abstract class AbstractComponent implements BaseCallback{
    public static void init() {
    }
}
