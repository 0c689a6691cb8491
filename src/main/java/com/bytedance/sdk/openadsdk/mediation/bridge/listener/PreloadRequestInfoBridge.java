/*
 * Answers queries about an IMediationPreloadRequestInfo. Code 271044 returns the ad type boxed as
 * an Integer, 271045 the ad slot, and 271046 the getPrimeRitList result. The value set argument is
 * unused. A null requestInfo or any other code yields null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.lanmelor.ValueSetBuilder;

/**
 * Exposes an {@link IMediationPreloadRequestInfo} through bridge calls.
 */
public class PreloadRequestInfoBridge implements Bridge {

    private final IMediationPreloadRequestInfo requestInfo;
    private ValueSet values;

    public PreloadRequestInfoBridge(IMediationPreloadRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
        this.values = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> classType) {
        if (requestInfo == null) {
            return null;
        }
        switch (i) {
            case 271044:
                // classType is not consulted, and the result is cast unchecked to T. A caller that
                // asks for an incompatible type gets a ClassCastException where it uses the value.
                return (T) Integer.class.cast(requestInfo.getAdType());
            case 271045:
                return (T) requestInfo.getAdSlot();
            case 271046:
                return (T) requestInfo.getPrimeRitList();
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return this.values;
    }
}
