/*
 * A single callback method that takes no arguments and returns nothing.
 */
package com.lanmelor;

public interface ResultCallback13 {
    void onResult();


}
