/*
 * Callback that receives one long time value through onTimestamp.
 */
package com.lanmelor;

public interface TimeListener {

    void onTimestamp(long time);
}
