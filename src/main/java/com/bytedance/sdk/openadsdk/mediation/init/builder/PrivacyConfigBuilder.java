/*
 * Converts an IMediationPrivacyConfig into a ValueSet under keys 262114 to 262118, the keys
 * PrivacyConfigValues reads. Every entry is a ValueGetter, so each config getter runs only when
 * its get() is invoked, not during toValueSet.
 */
package com.bytedance.sdk.openadsdk.mediation.init.builder;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.lanmelor.ValueSetBuilder;

import java.util.List;

public class PrivacyConfigBuilder {

    public static final ValueSet toValueSet(final IMediationPrivacyConfig config) {
        final ValueSetBuilder builder = ValueSetBuilder.create();
        // A null config returns null, not an empty set; the builder created just above is then
        // discarded.
        if (config == null) {
            return null;
        }
        // Keys 262114 and 262115 hold the two string lists; keys 262116 to 262118 hold the three
        // flags.
        builder.putObject(262114, new ValueSet.ValueGetter<List<String>>() {
            @Override
            public List<String> get() {
                return config.getCustomAppList();
            }
        });
        builder.putObject(262115, new ValueSet.ValueGetter<List<String>>() {
            @Override
            public List<String> get() {
                return config.getCustomDevImeis();
            }
        });
        builder.putObject(262116, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isCanUseOaid();
            }
        });
        builder.putObject(262117, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isLimitPersonalAds();
            }
        });
        builder.putObject(262118, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isProgrammaticRecommend();
            }
        });
        return builder.build();
    }
}
