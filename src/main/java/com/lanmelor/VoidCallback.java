/*
 * Callback with a single completion method taking and returning nothing.
 */
package com.lanmelor;

public interface VoidCallback {
    void onComplete();
}
