/*
 * Pair of callbacks that a caller fires once when something starts and once when it stops.
 */
package com.lanmelor;

public interface DualCallback {
    public void onStart();
    public void onStop();
}
