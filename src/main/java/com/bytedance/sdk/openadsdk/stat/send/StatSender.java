/*
 * Sends stat events over a Bridge under ids with the prefix 1321, ending in 01 for an error with
 * code and message and 04 for a flush with no values. Ids ending in 02 for a stat and 03 for a
 * result each carry an InterstitialBridge at key 0. The bridge's return values are ignored.
 */
package com.bytedance.sdk.openadsdk.stat.send;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.view.InterstitialBridge;
import com.lanmelor.ValueSetBuilder;

/**
 * 通过桥发送广告回调
 **/
public class StatSender {

  private final Bridge bridge;

  public StatSender(Bridge bridge) {
    // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so sends never check for null.
    this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
  }

  public void sendStatResult(InterstitialBridge info) {
    ValueSetBuilder values = ValueSetBuilder.create(1);
    values.putObject(0, info);
    // sendStatResult and sendStat put values of the same shape, so the receiver tells them apart
    // only by 132103 versus 132102.
    this.bridge.call(132103, values.build(), Void.class);
  }

  public void sendStatError(int errorCode, String errorMsg) {
    ValueSetBuilder values = ValueSetBuilder.create(2);
    values.putInt(0, errorCode);
    values.putString(1, errorMsg);
    this.bridge.call(132101, values.build(), Void.class);
  }

  public void sendStat(InterstitialBridge info) {
    ValueSetBuilder values = ValueSetBuilder.create(1);
    values.putObject(0, info);
    this.bridge.call(132102, values.build(), Void.class);
  }

  public void flushStats() {
    ValueSetBuilder values = ValueSetBuilder.create(0);
    // Only the id is sent.
    this.bridge.call(132104, values.build(), Void.class);
  }
}
