/*
 * Callback that receives a long count through onTimeEvent.
 */
package com.lanmelor;

public interface TimeEventListener {

    void onTimeEvent(long count);

}
