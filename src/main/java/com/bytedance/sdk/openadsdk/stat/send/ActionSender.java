/*
 * Sends action events over a Bridge under ids that share the prefix 1241, ending in 01 for an
 * error, 02 for start, 03 for result and 04 for flush. Start and result carry a RewardBridge under
 * key 0, an error carries its code and message, and flush carries nothing. The result of each call
 * is ignored.
 */
package com.bytedance.sdk.openadsdk.stat.send;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.view.RewardBridge;
import com.lanmelor.ValueSetBuilder;

/**
 * 通过桥发送广告回调
 **/
public class ActionSender {

  private final Bridge bridge;

  public ActionSender(Bridge bridge) {
    // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so sends never check for null.
    this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
  }

  public void sendActionResult(RewardBridge rewardBridge) {
    ValueSetBuilder values = ValueSetBuilder.create(1);
    values.putObject(0, rewardBridge);
    this.bridge.call(124103, values.build(), Void.class);
  }

  public void sendActionError(int errorCode, String errorMsg) {
    ValueSetBuilder values = ValueSetBuilder.create(2);
    // The code goes under key 0 and the message under key 1, and a receiver reads them by those
    // keys.
    values.putInt(0, errorCode);
    values.putString(1, errorMsg);
    this.bridge.call(124101, values.build(), Void.class);
  }

  public void sendActionStart(RewardBridge rewardBridge) {
    ValueSetBuilder values = ValueSetBuilder.create(1);
    values.putObject(0, rewardBridge);
    this.bridge.call(124102, values.build(), Void.class);
  }

  public void sendActionFlush() {
    // Flush sends an empty value set, so the id alone carries the request.
    ValueSetBuilder values = ValueSetBuilder.create(0);
    this.bridge.call(124104, values.build(), Void.class);
  }
}
