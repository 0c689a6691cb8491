/*
 * Decodes bridge calls into IMediationDrawAdTokenCallback methods, mirroring DrawAdTokenCaller's
 * encoding. Code 270029 reads the token string and a bridge, then wraps the bridge in a fresh
 * BridgeDrawTokenInfo. Code 270030 reads an int code and a message. Other codes and a null
 * listener produce no callback, and null is always returned.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationDrawAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.bridge2.BridgeDrawTokenInfo;
import com.lanmelor.ValueSetBuilder;

/**
 * Dispatches draw ad token results to an {@link IMediationDrawAdTokenCallback}.
 */
public class DrawAdTokenBridge implements Bridge {

    private final IMediationDrawAdTokenCallback listener;
    private ValueSet values;

    public DrawAdTokenBridge(IMediationDrawAdTokenCallback listener) {
        this.listener = listener;
        this.values = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> classType) {
        // With no listener, the call returns before touching the value set, so a null value set is
        // tolerated in that case.
        if (listener == null) {
            return null;
        }
        switch (i) {
            case 270029:
                String result = valueSet.objectValue(0, String.class);
                Bridge sendBridge = valueSet.objectValue(1, Bridge.class);
                listener.onAdTokenLoaded(result, new BridgeDrawTokenInfo(sendBridge));
                break;
            case 270030:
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
