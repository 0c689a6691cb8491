/*
 * Relays express-ad bridge calls to a NativeExpressAdListener. Code 153101 carries an error code
 * and message in slots 0 and 1; code 153102 carries a list of bridges in slot 0, each wrapped in a
 * NativeExpressAdWrapper before the full list is passed to onNativeExpressAdLoad. Codes not listed
 * are ignored, and call returns null in every path.
 */
package com.bytedance.sdk.openadsdk.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.NativeExpressAdWrapper;
import com.lanmelor.ValueSetBuilder;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdBridge implements Bridge {

    private final TTAdNative.NativeExpressAdListener listener;

    /**
     * Set to the builder's empty values when constructed and only read by values().
     */
    private ValueSet valueSet;

    public NativeExpressAdBridge(TTAdNative.NativeExpressAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        TTAdNative.NativeExpressAdListener adListener = this.listener;
        // With a null listener the switch is skipped entirely and null is returned.
        if (adListener == null) {
            return null;
        }

        switch (i) {
            case 153101:
                int errorCode = valueSet.intValue(0);
                String errorMsg = valueSet.objectValue(1, String.class);
                adListener.onError(errorCode, errorMsg);
                break;
            case 153102:
                List<Bridge> list = valueSet.objectValue(0, List.class);
                // A null list becomes empty, so the listener still gets a callback, with zero ads.
                if (list == null) {
                    list = new ArrayList<>(0);
                }
                // Two bridges in slot 0 give a two-element list of wrappers in the same order.
                List<TTNativeExpressAd> ttNativeAdList = new ArrayList<>();
                for (Bridge bridge : list) {
                    ttNativeAdList.add(new NativeExpressAdWrapper(bridge));
                }
                adListener.onNativeExpressAdLoad(ttNativeAdList);
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
