/*
 * Converts a MediationConfigUserInfoForSegment into a nested ValueSet under keys 265001 to 265007,
 * which UserInfoValues reads back. Unlike the other builders, it reads every value from the config
 * at conversion time rather than through a getter.
 */
package com.bytedance.sdk.openadsdk.mediation.init.builder;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.lanmelor.ValueSetBuilder;

public class UserInfoSegmentBuilder {

    public static final ValueSet toValueSet(final MediationConfigUserInfoForSegment config) {
        final ValueSetBuilder mediationUserInfoForSegment = ValueSetBuilder.create();
        // A null config returns null; MediationConfigBuilder tests for null before calling this.
        if (config == null) {
            return null;
        }
        mediationUserInfoForSegment.putObject(265007, config.getCustomInfos());

        mediationUserInfoForSegment.putString(265001, config.getUserId());
        mediationUserInfoForSegment.putString(265002, config.getChannel());
        mediationUserInfoForSegment.putString(265003, config.getSubChannel());
        // Age is the only int entry; the other entries are strings, except the custom-info map at
        // 265007.
        mediationUserInfoForSegment.putInt(265004, config.getAge());
        mediationUserInfoForSegment.putString(265005, config.getGender());
        mediationUserInfoForSegment.putString(265006, config.getUserValueGroup());
        return mediationUserInfoForSegment.build();

    }

}
