/*
 * Converts an AdConfig into a ValueSet keyed by integer ids, returning null for a null config.
 * Scalar settings are copied when the method runs, and the nested custom-controller and mediation
 * configs are converted by their own helpers. Four entries are stored as getters that query the
 * AdConfig each time they are read.
 */
package com.bytedance.sdk.openadsdk.paramconvert;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdConfig;
import com.bytedance.sdk.openadsdk.mediation.init.builder.MediationConfigBuilder;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

public class AdConfigParams {

    public static final ValueSet toValueSet(final AdConfig adConfig) {
        ValueSetBuilder b = ValueSetBuilder.create();
        // A null config yields null rather than an empty set, so callers must check the result.
        if (adConfig == null) {
            return null;
        }
        b.putString(261001,adConfig.getAppId());
        b.putString(261002, adConfig.getAppName());
        b.putBoolean(261003, adConfig.isPaid());
        b.putString(261004, adConfig.getKeywords());
        b.putString(261005, adConfig.getData());
        b.putInt(261006, adConfig.getTitleBarTheme());
        b.putBoolean(261007, adConfig.isAllowShowNotify());
        b.putBoolean(261008, adConfig.isDebug());
        b.putObject(261009, adConfig.getDirectDownloadNetworkType());
        b.putBoolean(261011, adConfig.isSupportMultiProcess());
        // Checked here so that key 261012 holds null when no custom controller is set.
        b.putObject(261012, adConfig.getCustomController() != null
                ? CustomControllerParams.toValueSet(adConfig.getCustomController()) : null);
        // This getter and the three like it read the AdConfig lazily, so a change made to it after
        // conversion is seen by whoever calls get() later.
        b.putObject(261013, new ValueSet.ValueGetter() {
            @Override
            public Integer get() {
                return adConfig.getPluginUpdateConfig();
            }
        });
        b.putObject(261014, new ValueSet.ValueGetter() {
            @Override
            public Integer get() {
                return adConfig.getAgeGroup();
            }
        });
        b.putObject(261015, new ValueSet.ValueGetter() {
            @Override
            public Integer get() {
                return adConfig.getThemeStatus();
            }
        });
        b.putObject(261016, adConfig.getMediationConfig() != null
                ? MediationConfigBuilder.toValueSet(adConfig.getMediationConfig()) : null);
        b.putBoolean(261017, adConfig.isUseMediation());
        b.putObject(261018, new ValueSet.ValueGetter() {
            @Override
            public Map get() {
                return adConfig.getInitExtra();
            }
        });
        return b.build();
    }
}
