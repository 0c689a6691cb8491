/*
 * Forwards live-host event logging to a Bridge. logEvent packs its four arguments into a ValueSet
 * at slots 0 to 3 and calls the bridge with method key 1, ignoring any result.
 */
package com.bytedance.sdk.openadsdk.live.hostparam;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.android.live.base.api.ILiveHostActionParam;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

public class LiveHostEventParam implements ILiveHostActionParam{
    private Bridge bridge;

    public LiveHostEventParam(Bridge bridge){
        this.bridge = bridge;
    }
    @Override
    public void logEvent(boolean isOpenSDKEvent, String type, String params, Map<String, String> otherParams) {
        // With a null bridge the event is dropped and nothing is thrown.
        if (bridge != null){
            ValueSet arg = ValueSetBuilder.create()
                    .putBoolean(0, isOpenSDKEvent)
                    .putString(1, type)
                    .putString(2, params)
                    .putObject(3, otherParams).build();
            bridge.call(1, arg,null);
        }
    }

}
