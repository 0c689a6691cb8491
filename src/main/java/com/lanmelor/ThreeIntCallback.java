/*
 * Callback that delivers one result as three int values.
 */
package com.lanmelor;

public interface ThreeIntCallback {
    void onResult(int a, int b, int c);
}
