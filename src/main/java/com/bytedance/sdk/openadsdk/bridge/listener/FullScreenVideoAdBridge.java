/*
 * Turns bridge calls into FullScreenVideoAdListener callbacks. Code 132101 passes an error code
 * and message; 132102 wraps the bridge in slot 0 and reports it loaded; 132103 wraps the bridge in
 * slot 0 again and reports it cached; 132104 calls the no-argument cached callback. Other codes
 * are ignored and call returns null.
 */
package com.bytedance.sdk.openadsdk.bridge.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.wrapper.ad.impl.FullScreenVideoAdWrapper;
import com.lanmelor.ValueSetBuilder;

public class FullScreenVideoAdBridge implements Bridge {

    private final TTAdNative.FullScreenVideoAdListener listener;

    /**
     * Holds the builder's empty values from construction and is only returned by values().
     */
    private ValueSet valueSet;

    public FullScreenVideoAdBridge(TTAdNative.FullScreenVideoAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        TTAdNative.FullScreenVideoAdListener adListener = this.listener;
        // Without a listener nothing is dispatched, for any code.
        if (adListener == null) {
            return null;
        }

        switch (i) {
            case 132101:
                int intValue = valueSet.intValue(0);
                String stringValue = valueSet.objectValue(1, String.class);
                // The cases call the final listener field directly; it is the same object as
                // adListener, so the null check above covers them.
                listener.onError(intValue, stringValue);
                break;
            case 132102:
                Bridge fullScreenVideoAdBridge = valueSet.objectValue(0, Bridge.class);
                // Each load or cached call builds a new wrapper, so a 132102 followed by a 132103
                // gives the listener two separate wrapper objects.
                FullScreenVideoAdWrapper fullScreenVideoAd = new FullScreenVideoAdWrapper(fullScreenVideoAdBridge);
                listener.onFullScreenVideoAdLoad(fullScreenVideoAd);
                break;
            case 132103:
                Bridge fullScreenVideoAdCachedBridge = valueSet.objectValue(0, Bridge.class);
                FullScreenVideoAdWrapper fullScreenVideoCachedAd = new FullScreenVideoAdWrapper(fullScreenVideoAdCachedBridge);
                listener.onFullScreenVideoCached(fullScreenVideoCachedAd);
                break;
            case 132104:
                // 132104 carries no payload; this overload is told only that caching finished.
                listener.onFullScreenVideoCached();
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
