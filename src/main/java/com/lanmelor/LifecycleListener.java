/*
 * Callback contract for start, stop and destroy events.
 */
package com.lanmelor;

public interface LifecycleListener {
  void onStart();

  void onStop();

  void onDestroy();
}
