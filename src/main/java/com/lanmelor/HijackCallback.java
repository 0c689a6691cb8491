/*
 * Callback with one no-argument hook signalling that work has finished.
 */
package com.lanmelor;

public interface HijackCallback {
    void onFinished();
}
