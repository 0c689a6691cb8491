/*
 * Sends log data over a Bridge, either as id 153101 with a type at key 0 and a message at key 1,
 * or as id 153102 with a list of DialogBridge at key 0. Neither method uses the call's result.
 */
package com.bytedance.sdk.openadsdk.stat.send;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.view.DialogBridge;
import com.lanmelor.ValueSetBuilder;

import java.util.List;

/**
 * 通过桥发送错误码或结果列表
 */
public class LogSender {

  private final Bridge bridge;

  public LogSender(Bridge bridge) {
    // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so sends never check for null.
    this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
  }

  public void sendLogEntry(int type, String message) {
    ValueSetBuilder values = ValueSetBuilder.create(2);
    values.putInt(0, type);
    values.putString(1, message);
    this.bridge.call(153101, values.build(), Void.class);
  }

  public void sendLogEntries(List<DialogBridge> dialogList) {
    ValueSetBuilder values = ValueSetBuilder.create(1);
    // The list is passed whole as one value under key 0, and an empty list is still sent.
    values.putObject(0, dialogList);
    this.bridge.call(153102, values.build(), Void.class);
  }
}
