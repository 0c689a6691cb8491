/*
 * Forwards a request to load a draw ad from an adm string through a Bridge, packing the string and
 * a wrapped listener into a two-slot value set.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.bridge.listener.DrawFeedAdBridge;
import com.bytedance.sdk.openadsdk.mediation.IMediationDrawTokenInfo;
import com.lanmelor.ValueSetBuilder;

public class BridgeDrawTokenInfo implements IMediationDrawTokenInfo {

    private final Bridge bridge;

    public BridgeDrawTokenInfo(Bridge bridge) {
        // A null bridge is swapped for ValueSetBuilder.EMPTY_BRIDGE here, so loadDrawAdByAdm can
        // call it without a null check.
        this.bridge = bridge == null ? ValueSetBuilder.EMPTY_BRIDGE : bridge;
    }

    @Override
    public void loadDrawAdByAdm(String adm, TTAdNative.DrawFeedAdListener drawFeedAdListener) {
        final ValueSetBuilder builder = ValueSetBuilder.create(2);
        builder.putString(0, adm);
        builder.putObject(1, new DrawFeedAdBridge(drawFeedAdListener));
        bridge.call(270031, builder.build(), Void.class);
    }
}
