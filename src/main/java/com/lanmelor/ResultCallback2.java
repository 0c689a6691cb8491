/*
 * Callback that receives a Composition2 through its single method.
 */
package com.lanmelor;

public interface ResultCallback2 {
    void onResult(Composition2 composition);
}
