/*
 * Reads the ValueSet produced by MediationConfigBuilder through typed getters, one for each key
 * from 264101 to 264111. Flags come from booleanValue, and the other values come from objectValue
 * with the expected class.
 */
package com.bytedance.sdk.openadsdk.mediation.init.values;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

import org.json.JSONObject;

public class MediationConfigValues {

    public final ValueSet values;

    public MediationConfigValues(ValueSet values) {
        // A null ValueSet becomes ValueSetBuilder.EMPTY_VALUES, so the getters can use values
        // without a null check.
        this.values = values == null ? ValueSetBuilder.EMPTY_VALUES : values;
    }

    public UserInfoValues getUserInfoForSegment() {
        ValueSet userInfoForSegment = values.objectValue(264103, ValueSet.class);
        // The nested set at 264103 is wrapped in UserInfoValues only when it is present; an absent
        // entry gives null instead of an empty wrapper.
        return userInfoForSegment != null ? new UserInfoValues(userInfoForSegment) : null;
    }

    public boolean isOpenAdnTest() {
        return values.booleanValue(264102);
    }

    public String getPublisherDid() {
        return values.objectValue(264101, String.class);
    }

    public boolean isWxInstalled() {
        return values.booleanValue(264108);
    }

    public JSONObject getCustomLocalConfig() {
        return values.objectValue(264106, JSONObject.class);
    }

    public boolean isSupportH265() {
        return values.booleanValue(264109);
    }

    public String getOpensdkVer() {
        return values.objectValue(264107, String.class);
    }

    public String getWxAppId() {
        return values.objectValue(264111, String.class);
    }

    public boolean isSupportSplashZoomout() {
        return values.booleanValue(264110);
    }

    public Map<String, Object> getLocalExtra() {
        // Map.class is raw, so the result is not checked against Map<String, Object>.
        return values.objectValue(264104, Map.class);
    }

    public boolean isHttps() {
        return values.booleanValue(264105);
    }


}
