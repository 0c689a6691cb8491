/*
 * Callback that receives an event object, its type string and some data.
 */
package com.lanmelor;

public interface EventCallback2 extends Marker18 {
  void onEvent(Object event, String eventType, Object data);
}
