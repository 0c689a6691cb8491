package com.lanmelor;

import sdk.core.event.LifecycleEvent;

public interface EventCallback extends Marker33 {

  /**
   * Called on each lifecycle state change, with its payload and the event.
   */
  void onStateChanged(EventPayload activityOrNull, LifecycleEvent event);

}
