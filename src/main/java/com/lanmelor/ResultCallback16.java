/*
 * Single-method callback that receives one Composition3 result.
 */
package com.lanmelor;

public interface ResultCallback16 {
    void onResult(Composition3 result);
}
