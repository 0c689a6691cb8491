/*
 * Callback with no arguments or result that signals an update.
 */
package com.lanmelor;

public interface UpdateCallback {
    void onUpdate();
}
