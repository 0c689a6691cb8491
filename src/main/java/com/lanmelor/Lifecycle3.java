/*
 * Callbacks for starting, resuming and releasing, in that lifecycle order.
 */
package com.lanmelor;

public interface Lifecycle3 {
    void onStart();

    void onResume();

    void release();
}
