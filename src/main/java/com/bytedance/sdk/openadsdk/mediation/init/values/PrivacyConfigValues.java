/*
 * Reads the ValueSet produced by PrivacyConfigBuilder, one getter for each key from 262114 to
 * 262118; the two lists come back as raw List and are not checked to hold strings.
 */
package com.bytedance.sdk.openadsdk.mediation.init.values;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

import java.util.List;

public class PrivacyConfigValues {

    public final ValueSet values;

    public PrivacyConfigValues(ValueSet values) {
        // Null becomes ValueSetBuilder.EMPTY_VALUES, so the getters need no null check.
        this.values = values == null ? ValueSetBuilder.EMPTY_VALUES : values;
    }

    public List<String> getCustomDevImeis() { return values.objectValue(262115, List.class); }

    public List<String> getCustomAppList() { return values.objectValue(262114, List.class); }

    public boolean isCanUseOaid() { return values.booleanValue(262116); }

    public boolean isLimitPersonalAds() { return values.booleanValue(262117); }

    public boolean isProgrammaticRecommend() { return values.booleanValue(262118); }

}
