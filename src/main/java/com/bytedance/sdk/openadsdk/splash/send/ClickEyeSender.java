/*
 * Sends splash click-eye events over a Bridge as id 113101 for ready, 113102 for click and 113103
 * for close. ClickEyeListenerBridge dispatches on these same ids, and the result of each call is
 * ignored.
 */
package com.bytedance.sdk.openadsdk.splash.send;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.view.ViewBridge;
import com.lanmelor.ValueSetBuilder;

/** 通过桥发送开屏点睛回调 */
public class ClickEyeSender {

  private final Bridge bridge;

  public ClickEyeSender(Bridge bridge) {
    // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so sends never check for null.
    this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
  }

  public void sendSplashClickEyeClose() {
    // Close sends an empty value set, so only the id tells it apart from click.
    ValueSetBuilder values = ValueSetBuilder.create(0);
    this.bridge.call(113103, values.build(), Void.class);
  }

  public void sendSplashClickEyeReady(ViewBridge viewBridge) {
    ValueSetBuilder values = ValueSetBuilder.create(1);
    // Key 0 is where ClickEyeListenerBridge reads the view bridge before wrapping it.
    values.putObject(0, viewBridge);
    this.bridge.call(113101, values.build(), Void.class);
  }

  public void sendSplashClickEyeClick() {
    ValueSetBuilder values = ValueSetBuilder.create(0);
    this.bridge.call(113102, values.build(), Void.class);
  }
}
