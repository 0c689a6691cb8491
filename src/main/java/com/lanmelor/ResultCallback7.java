package com.lanmelor;

/**
 * Callback interface whose single method takes no argument and returns nothing.
 */
public interface ResultCallback7 {
    void onResult();
}
