/*
 * Reads the nested user-info ValueSet written by UserInfoSegmentBuilder, with one getter for each
 * key from 265001 to 265007.
 */
package com.bytedance.sdk.openadsdk.mediation.init.values;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

public class UserInfoValues {

    public final ValueSet values;

    public UserInfoValues(ValueSet values) {
        // Null becomes ValueSetBuilder.EMPTY_VALUES, so each getter can read values directly.
        this.values = values == null ? ValueSetBuilder.EMPTY_VALUES : values;
    }

    public String getUserId() {
        return values.objectValue(265001, String.class);
    }

    public Map<String, String> getCustomInfos() {
        // The map is fetched with a raw Map.class, so its entries are not checked to be strings.
        return values.objectValue(265007, Map.class);
    }

    public String getGender() {
        return values.objectValue(265005, String.class);
    }

    public String getUserValueGroup() {
        return values.objectValue(265006, String.class);
    }

    public String getChannel() {
        return values.objectValue(265002, String.class);
    }

    public String getSubChannel() {
        return values.objectValue(265003, String.class);
    }

    public int getAge() {
        // Age is read with intValue, matching the putInt that UserInfoSegmentBuilder uses for key
        // 265004.
        return values.intValue(265004);
    }

}
