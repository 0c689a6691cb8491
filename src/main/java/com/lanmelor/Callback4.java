/*
 * Declares one callback, onDone, which takes no arguments and returns nothing.
 */
package com.lanmelor;

public interface Callback4 {

    void onDone();
}
