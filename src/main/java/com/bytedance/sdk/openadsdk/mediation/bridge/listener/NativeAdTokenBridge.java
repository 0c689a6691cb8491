/*
 * Decodes bridge calls into IMediationNativeAdTokenCallback methods, mirroring
 * NativeAdTokenCaller's encoding. Code 270026 reads the token string and a bridge, then wraps the
 * bridge in a new BridgeNativeTokenInfo for onAdTokenLoaded. Code 270027 reads an int code and a
 * message for onAdTokenLoadedFail. Other codes and a null listener give no callback, and null is
 * always returned.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationNativeAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.bridge2.BridgeNativeTokenInfo;
import com.lanmelor.ValueSetBuilder;

/**
 * Dispatches native ad token results to an {@link IMediationNativeAdTokenCallback}.
 */
public class NativeAdTokenBridge implements Bridge {

    private final IMediationNativeAdTokenCallback listener;
    private ValueSet values;

    public NativeAdTokenBridge(IMediationNativeAdTokenCallback listener) {
        this.listener = listener;
        this.values = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> classType) {
        // With no listener, the method returns before reading the value set, so a null value set
        // is tolerated in that case.
        if (listener == null) {
            return null;
        }
        switch (i) {
            case 270026:
                String result = valueSet.objectValue(0, String.class);
                Bridge sendBridge = valueSet.objectValue(1, Bridge.class);
                listener.onAdTokenLoaded(result, new BridgeNativeTokenInfo(sendBridge));
                break;
            case 270027:
                int code = valueSet.intValue(0);
                String errorMsg = valueSet.objectValue(1, String.class);
                listener.onAdTokenLoadedFail(code, errorMsg);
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
