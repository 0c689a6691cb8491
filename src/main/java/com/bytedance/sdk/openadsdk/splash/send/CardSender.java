package com.bytedance.sdk.openadsdk.splash.send;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.view.ViewBridge;
import com.lanmelor.BridgeValues;

/** 通过桥发送开屏卡片回调 */
public class CardSender {

  private final Bridge bridge;

  public CardSender(Bridge bridge) {
    // A null bridge is replaced by BridgeValues.NULL_BRIDGE, so the send methods never check for
    // null.
    this.bridge = bridge == null ? BridgeValues.NULL_BRIDGE : bridge;
  }

  public void sendCardClose() {
    BridgeValues values = BridgeValues.newBuilder(0);
    this.bridge.call(112103, values.build(), Void.class);
  }

  /**
   * CardListenerBridge reads slot 0 back as a Bridge under the same id, 121201.
   */
  public void sendCardReadyToShow(ViewBridge viewBridge) {
    BridgeValues values = BridgeValues.newBuilder(1);
    values.putObject(0, viewBridge);
    this.bridge.call(121201, values.build(), Void.class);
  }

  public void sendCardClick() {
    BridgeValues values = BridgeValues.newBuilder(0);
    this.bridge.call(112102, values.build(), Void.class);
  }
}
