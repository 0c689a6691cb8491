/*
 * Routes native-ad bridge calls to a NativeAdListener. Code 143101 reports an error from slots 0
 * (code) and 1 (message); code 143102 takes a list of bridges from slot 0, wraps each in a
 * NativeAdWrapper, and delivers them in one onNativeAdLoad call. Every other code is ignored, and
 * call returns null regardless of the requested class.
 */
package com.bytedance.sdk.openadsdk.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.NativeAdWrapper;
import com.lanmelor.ValueSetBuilder;

import java.util.ArrayList;
import java.util.List;

public class NativeAdBridge implements Bridge {

    private final TTAdNative.NativeAdListener listener;

    /**
     * Fixed to the builder's empty values in the constructor and only returned by values().
     */
    private ValueSet valueSet;

    public NativeAdBridge(TTAdNative.NativeAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        TTAdNative.NativeAdListener adListener = this.listener;
        // A null listener means every code is silently dropped.
        if (adListener == null) {
            return null;
        }

        switch (i) {
            case 143101:
                int errorCode = valueSet.intValue(0);
                String errorMsg = valueSet.objectValue(1, String.class);
                adListener.onError(errorCode, errorMsg);
                break;
            case 143102:
                List<Bridge> list = valueSet.objectValue(0, List.class);
                // An absent list is replaced by an empty one so onNativeAdLoad still runs, with
                // zero ads.
                if (list == null) {
                    list = new ArrayList<>(0);
                }
                List<TTNativeAd> ttNativeAdList = new ArrayList<>();
                // One wrapper per incoming bridge, in list order.
                for (Bridge bridge : list) {
                    ttNativeAdList.add(new NativeAdWrapper(bridge));
                }
                adListener.onNativeAdLoad(ttNativeAdList);
                break;
        }

        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
