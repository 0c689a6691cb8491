/*
 * Sends splash ad show, click and close events over a Bridge as ids 111101, 111102 and 111103,
 * which SplashAdListenerBridge handles. Each event carries the view bridge under key 0, and the
 * return value of call is dropped.
 */
package com.bytedance.sdk.openadsdk.splash.send;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.view.ViewBridge;
import com.lanmelor.ValueSetBuilder;

/** 通过桥发送开屏广告回调 */
public class SplashAdSender {

    private final Bridge bridge;

    public SplashAdSender(Bridge bridge) {
        // A null bridge is replaced by ValueSetBuilder.EMPTY_BRIDGE, so the send methods never check
        // for null.
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    public void sendSplashAdClick(ViewBridge viewBridge) {
        ValueSetBuilder values = ValueSetBuilder.create(1);
        // The view bridge is the only value, so the receiver reads it at key 0.
        values.putObject(0, viewBridge);
        this.bridge.call(111102, values.build(), Void.class);
    }

    public void sendSplashAdShow(ViewBridge viewBridge) {
        ValueSetBuilder values = ValueSetBuilder.create(1);
        values.putObject(0, viewBridge);
        this.bridge.call(111101, values.build(), Void.class);
    }

    public void sendSplashAdClose(ViewBridge viewBridge, int closeType) {
        // Close adds closeType under key 1, after the view bridge, so the receiver reads it with
        // intValue(1).
        ValueSetBuilder values = ValueSetBuilder.create(2);
        values.putObject(0, viewBridge);
        values.putInt(1, closeType);
        this.bridge.call(111103, values.build(), Void.class);
    }
}
