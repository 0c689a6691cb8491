/*
 * Relays feed-ad load results from bridge calls to a FeedAdListener. Code 164101 delivers an error
 * code and message from slots 0 and 1; code 164102 delivers a list of bridges from slot 0, each
 * wrapped in a FeedAdWrapper and handed over together in one onFeedAdLoad call. Unknown codes fall
 * through, and call always returns null whatever class is requested.
 */
package com.bytedance.sdk.openadsdk.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.FeedAdWrapper;
import com.lanmelor.ValueSetBuilder;

import java.util.ArrayList;
import java.util.List;

public class FeedAdBridge implements Bridge {

    private final TTAdNative.FeedAdListener listener;

    /**
     * Assigned once in the constructor to the builder's empty values and handed out by values().
     */
    private ValueSet valueSet;

    public FeedAdBridge(TTAdNative.FeedAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        TTAdNative.FeedAdListener adListener = this.listener;
        // A null listener turns every call into a no-op that returns null.
        if (adListener == null) {
            return null;
        }
        switch (i) {
            case 164101:
                int intValue = valueSet.intValue(0);
                String stringValue = valueSet.objectValue(1, String.class);
                adListener.onError(intValue, stringValue);
                break;
            case 164102:
                List<Bridge> list = valueSet.objectValue(0, List.class);
                // A null list is treated as empty, so the listener gets an empty list instead of
                // null.
                if (list == null) {
                    list = new ArrayList<>(0);
                }
                List<TTFeedAd> feedAdList = new ArrayList<>();
                for (Bridge bridge : list) {
                    feedAdList.add(new FeedAdWrapper(bridge));
                }
                adListener.onFeedAdLoad(feedAdList);
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
