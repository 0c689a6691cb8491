/*
 * Forwards a request to load a feed ad from an adm string through a Bridge, sending the string in
 * slot 0 and the listener, wrapped in a FeedAdBridge, in slot 1.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.bridge.listener.FeedAdBridge;
import com.bytedance.sdk.openadsdk.mediation.IMediationNativeTokenInfo;
import com.lanmelor.ValueSetBuilder;

public class BridgeNativeTokenInfo implements IMediationNativeTokenInfo {

    private final Bridge bridge;

    public BridgeNativeTokenInfo(Bridge bridge) {
        // Null is replaced by ValueSetBuilder.EMPTY_BRIDGE, so loadNativeAdByAdm needs no null
        // check.
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    @Override
    public void loadNativeAdByAdm(String adm, TTAdNative.FeedAdListener feedAdListener) {
        final ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putString(0, adm);
        builder.putObject(1, new FeedAdBridge(feedAdListener));
        bridge.call(270028, builder.build(), Void.class);
    }


}
