/*
 * Sends splash card events over a Bridge as id 121201 for ready to show, 112102 for click and
 * 112103 for close. These match the ids CardListenerBridge handles, and the bridge's return value
 * is discarded.
 */
package com.bytedance.sdk.openadsdk.splash.send;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.view.ViewBridge;
import com.lanmelor.ValueSetBuilder;

/** 通过桥发送开屏卡片回调 */
public class CardSender {

  private final Bridge bridge;

  public CardSender(Bridge bridge) {
    // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so the send methods never check for
    // null.
    this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
  }

  public void sendCardClose() {
    // Close and click carry no values, only the id.
    ValueSetBuilder values = ValueSetBuilder.create(0);
    this.bridge.call(112103, values.build(), Void.class);
  }

  public void sendCardReadyToShow(ViewBridge viewBridge) {
    ValueSetBuilder values = ValueSetBuilder.create(1);
    // The view bridge goes under key 0, where CardListenerBridge reads it.
    values.putObject(0, viewBridge);
    this.bridge.call(121201, values.build(), Void.class);
  }

  public void sendCardClick() {
    ValueSetBuilder values = ValueSetBuilder.create(0);
    this.bridge.call(112102, values.build(), Void.class);
  }
}
