/*
 * Maps bridge calls onto RewardVideoAdListener callbacks. Code 124101 passes an error code and
 * message from slots 0 and 1; 124102 wraps the bridge in slot 0 as a loaded ad; 124103 wraps the
 * bridge in slot 0 again as a cached ad; 124104 calls the no-argument cached callback. Any other
 * code is ignored, and call returns null.
 */
package com.bytedance.sdk.openadsdk.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.RewardVideoAdWrapper;
import com.lanmelor.ValueSetBuilder;

public class RewardVideoAdBridge implements Bridge {

    private final TTAdNative.RewardVideoAdListener listener;

    /**
     * Holds the builder's empty values from construction and is only returned by values().
     */
    private ValueSet valueSet;

    public RewardVideoAdBridge(TTAdNative.RewardVideoAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        TTAdNative.RewardVideoAdListener adListener = this.listener;
        // If no listener was supplied, every code is dropped.
        if (adListener == null) {
            return null;
        }

        switch (i) {
            case 124101:
                int intValue = valueSet.intValue(0);
                String stringValue = valueSet.objectValue(1, String.class);
                // These cases use the final listener field, the same object as adListener, so the
                // earlier null check already covers them.
                listener.onError(intValue, stringValue);
                break;
            case 124102:
                Bridge mRewardVideoAdBridge = valueSet.objectValue(0, Bridge.class);
                RewardVideoAdWrapper rewardVideoAd = new RewardVideoAdWrapper(mRewardVideoAdBridge);
                listener.onRewardVideoAdLoad(rewardVideoAd);
                break;
            case 124103:
                Bridge mRewardVideoAdCachedBridge = valueSet.objectValue(0, Bridge.class);
                // A fresh wrapper is created here as well, so the loaded and cached callbacks each
                // receive their own wrapper object.
                RewardVideoAdWrapper rewardVideoCachedAd = new RewardVideoAdWrapper(mRewardVideoAdCachedBridge);
                listener.onRewardVideoCached(rewardVideoCachedAd);
                break;
            case 124104:
                // 124104 sends no payload and uses the cached overload that takes no ad.
                listener.onRewardVideoCached();
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
