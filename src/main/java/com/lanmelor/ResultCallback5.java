/*
 * Single-method callback that returns one boolean result to its caller.
 */
package com.lanmelor;

public interface ResultCallback5 {
    void onResult(boolean result);
}
