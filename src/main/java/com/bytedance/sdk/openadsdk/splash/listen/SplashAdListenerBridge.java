/*
 * Delivers the splash ad ids 111101, 111102 and 111103 sent by SplashAdSender to the show, click
 * and close methods of the SplashAdListener given at construction. Every id carries the ad's
 * bridge at key 0, which is wrapped in a new AdCardBridge on each call. Call returns null in every
 * case.
 */
package com.bytedance.sdk.openadsdk.splash.listen;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.bridge.wrapper.splash.AdCardBridge;
import com.lanmelor.ValueSetBuilder;

/** 把桥上的调用转给开屏广告监听器 */
public class SplashAdListenerBridge implements Bridge {

    private final CSJSplashAd.SplashAdListener listener;
    private ValueSet valueSet;

    public SplashAdListenerBridge(CSJSplashAd.SplashAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Without a listener, nothing is read from valueSet.
        if (listener == null) {
            return null;
        }
        switch (i) {
            case 111101: {
                AdCardBridge adCardView = new AdCardBridge(valueSet.objectValue(0, Bridge.class));
                listener.onSplashAdShow(adCardView);
                break;
            }
            case 111102: {
                AdCardBridge adCardView = new AdCardBridge(valueSet.objectValue(0, Bridge.class));
                listener.onSplashAdClick(adCardView);
                break;
            }
            case 111103: {
                AdCardBridge adCardView = new AdCardBridge(valueSet.objectValue(0, Bridge.class));
                // Key 1 holds the close type that sendSplashAdClose puts there; a close sent with
                // type 2 reaches onSplashAdClose as 2.
                int anInt = valueSet.intValue(1);
                listener.onSplashAdClose(adCardView, anInt);
                break;
            }
            // Other ids are ignored.
            default:
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
