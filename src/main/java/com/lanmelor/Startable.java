/*
 * Lifecycle contract: start, check whether started, and stop.
 */
package com.lanmelor;

public interface Startable {

    void start();

    boolean isStarted();

    void stop();

}
