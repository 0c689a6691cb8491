/*
 * Translates numbered bridge calls into IMediationInterstitialFullAdListener methods, one code per
 * callback from 131101 to 131110. Codes 131106 to 131110 match those FullAdEventCaller sends. Only
 * show failure and reward verification read the value set, so the other codes work with an empty
 * one. Unknown codes and a null listener are ignored, and null is always returned.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.listener;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationInterstitialFullAdListener;
import com.lanmelor.ValueSetBuilder;

/**
 * Dispatches bridge calls to an {@link IMediationInterstitialFullAdListener}.
 */
public class FullAdListenerBridge implements Bridge {

    private final IMediationInterstitialFullAdListener listener;
    private ValueSet values;

    public FullAdListenerBridge(IMediationInterstitialFullAdListener listener) {
        this.listener = listener;
        this.values = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> classType) {
        if (listener == null) {
            return null;
        }
        // result matters only in the 131106 branch, where it holds the failure code; the starting
        // 0 is never passed on.
        int result = 0;
        switch (i) {
            case 131101:
                listener.onAdShow();
                break;
            case 131102:
                listener.onAdVideoBarClick();
                break;
            case 131103:
                listener.onAdClose();
                break;
            case 131104:
                listener.onVideoComplete();
                break;
            case 131105:
                listener.onSkippedVideo();
                break;
            case 131106:
                // Slot order matches sendShowFail: the int code is at 0 and the message at 1.
                result = valueSet.intValue(0);
                String showErrorMsg = valueSet.objectValue(1, String.class);
                listener.onInterstitialFullShowFail(result, showErrorMsg);
                break;
            case 131107:
                listener.onVideoError();
                break;
            case 131108:
                listener.onAdOpened();
                break;
            case 131109:
                listener.onAdLeftApplication();
                break;
            case 131110:
                Bundle bundle = valueSet.objectValue(0, Bundle.class);
                listener.onRewardVerify(bundle);
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return this.values;
    }
}
