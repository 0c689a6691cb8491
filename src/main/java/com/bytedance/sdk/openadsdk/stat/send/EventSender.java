/*
 * Sends event data over a Bridge, either as id 143101 with an error code and message at keys 0 and
 * 1, or as id 143102 with a list of EventInfo at key 0. The call's result is discarded.
 */
package com.bytedance.sdk.openadsdk.stat.send;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.model.view.EventInfo;
import com.lanmelor.ValueSetBuilder;

import java.util.List;

/**
 * 通过桥发送错误码或结果列表
 */
public class EventSender {

  private final Bridge bridge;

  public EventSender(Bridge bridge) {
    // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so sends never check for null.
    this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
  }

  public void sendEventError(int code, String message) {
    ValueSetBuilder values = ValueSetBuilder.create(2);
    values.putInt(0, code);
    values.putString(1, message);
    this.bridge.call(143101, values.build(), Void.class);
  }

  public void sendEvents(List<EventInfo> eventList) {
    ValueSetBuilder values = ValueSetBuilder.create(1);
    // The list goes across as a single object under key 0, so an empty list still produces a call.
    values.putObject(0, eventList);
    this.bridge.call(143102, values.build(), Void.class);
  }
}
