/*
 * Takes draw-feed load results arriving as bridge calls and relays them to a DrawFeedAdListener.
 * Code 172101 carries an error code in slot 0 and a message in slot 1; code 172102 carries a list
 * of bridges, each wrapped in a DrawFeedAdWrapper before the listener receives the whole list.
 * Other codes are ignored, and call returns null in every case.
 */
package com.bytedance.sdk.openadsdk.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.DrawFeedAdWrapper;
import com.lanmelor.ValueSetBuilder;

import java.util.ArrayList;
import java.util.List;

public class DrawFeedAdBridge implements Bridge {

    private final TTAdNative.DrawFeedAdListener listener;

    /**
     * Set in the constructor to the builder's empty values and only read by values(); this bridge
     * exposes no data of its own.
     */
    private ValueSet valueSet;

    public DrawFeedAdBridge(TTAdNative.DrawFeedAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        TTAdNative.DrawFeedAdListener adListener = this.listener;
        // With no listener every code is dropped, so a bridge built with null does nothing.
        if (adListener == null) {
            return null;
        }

        switch (i) {
            case 172101:
                int intValue = valueSet.intValue(0);
                String stringValue = valueSet.objectValue(1, String.class);
                adListener.onError(intValue, stringValue);
                break;
            case 172102:
                List<Bridge> list = valueSet.objectValue(0, List.class);
                // A missing list becomes empty, so onDrawFeedAdLoad still fires, with zero ads
                // rather than null.
                if (list == null) {
                    list = new ArrayList<>(0);
                }
                List<TTDrawFeedAd> drawFeedAdList = new ArrayList<>();
                // Wrapped ads keep the order of the incoming list; three bridges in give three
                // wrappers in the same positions.
                for (Bridge bridge : list) {
                    drawFeedAdList.add(new DrawFeedAdWrapper(bridge));
                }
                adListener.onDrawFeedAdLoad(drawFeedAdList);
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
