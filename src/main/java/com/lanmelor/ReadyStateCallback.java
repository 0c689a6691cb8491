/*
 * Contract for reporting readiness, setting state, and receiving completion and change
 * notifications.
 */
package com.lanmelor;

public interface ReadyStateCallback {

    boolean isReady();

    void setState(boolean state, boolean unblock);

    void onCompleted(Object duration, ClickResultCallback callback);

    void onChanged(Object calendar);

}
