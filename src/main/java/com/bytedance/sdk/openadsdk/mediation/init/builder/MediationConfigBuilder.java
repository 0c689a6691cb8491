/*
 * Converts an IMediationConfig into a ValueSet keyed 264101 to 264111, the same keys
 * MediationConfigValues reads back. Most entries are ValueGetter objects that call the matching
 * config getter only when their get() is invoked, not while toValueSet runs. The user-info entry
 * is the exception: UserInfoSegmentBuilder builds it once, here.
 */
package com.bytedance.sdk.openadsdk.mediation.init.builder;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

import org.json.JSONObject;

public class MediationConfigBuilder {

    public static final ValueSet toValueSet(final IMediationConfig config) {
        final ValueSetBuilder builder = ValueSetBuilder.create();
        // A null config yields null rather than an empty ValueSet, so callers must check the
        // result.
        if (config == null) {
            return null;
        }
        builder.putObject(264101, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                // Each anonymous getter captures config, which the language allows only because
                // the parameter is final or effectively final.
                return config.getPublisherDid();
            }
        });
        builder.putObject(264102, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isOpenAdnTest();
            }
        });
        // Unlike the other keys, this one is evaluated now: a non-null segment is converted at
        // once into a nested ValueSet, and a null segment stores null. The config getter is called
        // twice, once for the test and once for the conversion.
        builder.putObject(264103, (config.getMediationConfigUserInfoForSegment() != null) ? UserInfoSegmentBuilder.toValueSet(config.getMediationConfigUserInfoForSegment()) : null);
        builder.putObject(264104, new ValueSet.ValueGetter<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return config.getLocalExtra();
            }
        });
        builder.putObject(264105, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.getHttps();
            }
        });
        builder.putObject(264106, new ValueSet.ValueGetter<JSONObject>() {
            @Override
            public JSONObject get() {
                return config.getCustomLocalConfig();
            }
        });
        builder.putObject(264107, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return config.getOpensdkVer();
            }
        });
        builder.putObject(264108, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isWxInstalled();
            }
        });
        builder.putObject(264109, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isSupportH265();
            }
        });
        builder.putObject(264110, new ValueSet.ValueGetter<Boolean>() {
            @Override
            public Boolean get() {
                return config.isSupportSplashZoomout();
            }
        });
        builder.putObject(264111, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return config.wxAppId();
            }
        });
        return builder.build();
    }
}
