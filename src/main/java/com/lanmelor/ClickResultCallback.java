/*
 * Callback that delivers a single boolean result through one method.
 */
package com.lanmelor;

public interface ClickResultCallback {
    void onResult(boolean result);
}
