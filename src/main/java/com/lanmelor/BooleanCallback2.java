/*
 * Callback that delivers a single boolean result.
 */
package com.lanmelor;

public interface BooleanCallback2 {
    void onResult(boolean result);
}
