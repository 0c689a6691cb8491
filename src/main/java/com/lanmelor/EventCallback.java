/*
 * Callback that receives a lifecycle event together with a payload that may be null.
 */
package com.lanmelor;

import host.ui.lifecycle.LifecycleEvent;

public interface EventCallback extends Marker33 {

  void onStateChanged(EventPayload activityOrNull, LifecycleEvent event);

}
