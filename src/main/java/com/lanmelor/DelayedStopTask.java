/*
 * Runnable that, when run, turns the held ScreenController off via setEnabled(false).
 */
package com.lanmelor;

public class DelayedStopTask implements Runnable {
  public final ScreenController controller;

  public DelayedStopTask(ScreenController onScreenDetector) {
    this.controller = onScreenDetector;
  }

  @Override public void run() {
    controller.setEnabled(false);
  }
}
