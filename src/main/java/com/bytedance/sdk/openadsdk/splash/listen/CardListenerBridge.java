/*
 * Turns splash card ids received through call into calls on the SplashCardListener given at
 * construction. The ids 121201, 112102 and 112103 are the ones CardSender sends, so a CardSender
 * built on this object reaches the listener.
 */
package com.bytedance.sdk.openadsdk.splash.listen;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.bridge.wrapper.splash.AdCardBridge;
import com.lanmelor.ValueSetBuilder;

/** 把桥上的调用转给开屏卡片监听器 */
public class CardListenerBridge implements Bridge {

    private final CSJSplashAd.SplashCardListener listener;
    private ValueSet valueSet;

    public CardListenerBridge(CSJSplashAd.SplashCardListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // With no listener, every id is dropped.
        if (listener == null) {
            return null;
        }
        switch (i) {
            // 需填充广告卡片
            case 121201: {
                // Key 0 carries the card's bridge, which is wrapped in a new AdCardBridge before
                // it reaches the listener.
                AdCardBridge adCardView = new AdCardBridge(valueSet.objectValue(0, Bridge.class));
                listener.onSplashCardReadyToShow(adCardView);
                break;
            }
            case 112102: {
                listener.onSplashCardClick();
                break;
            }
            case 112103: {
                listener.onSplashCardClose();
                break;
            }
            // Unknown ids are ignored, and call returns null for every id.
            default:
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
