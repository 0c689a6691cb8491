/*
 * Sends ad events over a Bridge under ids 114102 to 114105. Start and info carry a ViewBridge
 * under key 0, and end carries an InfoBridge under key 0. Pair sends both at once, with the view
 * at key 0 and the info at key 1. No call reads the bridge's return value.
 */
package com.bytedance.sdk.openadsdk.stat.send;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.view.InfoBridge;
import com.bytedance.sdk.openadsdk.bridge.view.ViewBridge;
import com.lanmelor.ValueSetBuilder;

/**
 * 通过桥发送广告事件
 */
public class AdEventSender {

  private final Bridge bridge;

  public AdEventSender(Bridge bridge) {
    // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so sends never check for null.
    this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
  }

  public void sendAdEventInfo(ViewBridge viewBridge) {
    ValueSetBuilder values = ValueSetBuilder.create(1);
    values.putObject(0, viewBridge);
    this.bridge.call(114104, values.build(), Void.class);
  }

  public void sendAdEventStart(ViewBridge viewBridge) {
    ValueSetBuilder values = ValueSetBuilder.create(1);
    values.putObject(0, viewBridge);
    this.bridge.call(114102, values.build(), Void.class);
  }

  /**
   * Unlike in the other methods, key 0 here holds an InfoBridge rather than a ViewBridge, so a
   * receiver must decide how to read key 0 from the id it got.
   */
  public void sendAdEventEnd(InfoBridge infoBridge) {
    ValueSetBuilder values = ValueSetBuilder.create(1);
    values.putObject(0, infoBridge);
    this.bridge.call(114103, values.build(), Void.class);
  }

  public void sendAdEventPair(ViewBridge viewBridge, InfoBridge infoBridge) {
    ValueSetBuilder values = ValueSetBuilder.create(2);
    // Order matters here: the receiver of 114105 finds the view at key 0 and the info at key 1.
    values.putObject(0, viewBridge);
    values.putObject(1, infoBridge);
    this.bridge.call(114105, values.build(), Void.class);
  }
}
