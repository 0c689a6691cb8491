/*
 * Read-only view over a ValueSet describing a load result, each getter reading one fixed key in
 * the 261001 to 261018 range. It has no Builder, so its values come only from a ValueSet passed to
 * the constructor. Nested entries are turned into wrappers: 261012 into AdBidInfo and 261016 into
 * MediationConfigValues.
 */
package com.bytedance.sdk.openadsdk.bridge.slot;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.values.MediationConfigValues;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

/**
 * 加载结果数据适配器 KeySet (261xxx)
 */
public class AdResultData {
    public final ValueSet values;

    public AdResultData(ValueSet valueSet) {
        // Null is replaced with ValueSetBuilder.EMPTY_VALUES, so every getter reads values
        // directly.
        this.values = valueSet == null ? ValueSetBuilder.EMPTY_VALUES : valueSet;
    }

    public boolean isSuccess() {
        return values.booleanValue(261008);
    }

    public String getMessage() {
        return values.objectValue(261004, String.class);
    }

    public int getErrorCode() {
        return values.intValue(261013);
    }

    public String getDescription() {
        return values.objectValue(261005, String.class);
    }

    public boolean isVerified() {
        return values.booleanValue(261007);
    }

    public String getAppId() {
        return values.objectValue(261001, String.class);
    }

    public String getTraceId() {
        return values.objectValue(261002, String.class);
    }

    public boolean isEnabled() {
        return values.booleanValue(261003);
    }

    public int getStatus() {
        return values.intValue(261006);
    }

    public int getRetryCount() {
        return values.intValue(261014);
    }

    public int[] getSizes() {
        return values.objectValue(261009, int[].class);
    }

    public boolean isValid() {
        return values.booleanValue(261011);
    }

    public AdBidInfo getBidInfo() {
        ValueSet valueSet = values.objectValue(261012, ValueSet.class);
        // Yields null, not an empty AdBidInfo, when key 261012 holds no ValueSet.
        return valueSet != null ? new AdBidInfo(valueSet) : null;
    }

    public MediationConfigValues getMediationInfo() {
        ValueSet valueSet = values.objectValue(261016, ValueSet.class);
        return valueSet != null ? new MediationConfigValues(valueSet) : null;
    }

    public Map<String, Object> getExtras() {
        // Unchecked cast from the raw Map.class; the caller gets the map stored under 261018.
        return values.objectValue(261018, Map.class);
    }

    public boolean isCached() {
        return values.booleanValue(261017);
    }
}
