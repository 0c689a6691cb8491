/*
 * Carries ad slot settings in both directions as a ValueSet keyed by numeric codes. An instance
 * wraps a received ValueSet and reads entries the base config does not cover: a session id and an
 * ad-info Bridge. The static builders go the other way. They copy every AdSlotConfig getter into a
 * new ValueSet and, when the config is backed by a ValueSet, carry over its bridge and mediation
 * slot, plus an optional session id.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.slot.AdSlotConfig;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.lanmelor.ValueSetBuilder;

import java.lang.reflect.Field;

public class AdSlotValueSet extends AdSlotConfig {

    private final ValueSet valueSet;

    public AdSlotValueSet(ValueSet valueSet) {
        super(valueSet);
        // The base class gets the argument as given, possibly null, while this class stores
        // EMPTY_VALUES in its place so its own lookups always have a set to read.
        this.valueSet = valueSet == null ? ValueSetBuilder.EMPTY_VALUES : valueSet;
    }

    /**
     * Key 8260028 takes priority, and 260026 is read only when the first key yields null; a
     * Throwable from that second read leaves the result null, and a null set also gives null.
     */
    private static Bridge extractBridge(ValueSet valueSet) {
        Bridge bridge = null;
        if (valueSet != null) {
            bridge = valueSet.objectValue(8260028, Bridge.class);
            // Fall back to the second key when the first one holds nothing
            if (bridge == null) {
                try {
                    bridge = valueSet.objectValue(260026, Bridge.class);
                } catch (Throwable ignore) {
                }
            }
        }

        return bridge;
    }

    public String getSlotId2() {
        // Reads the session id that buildValueSet or withExtra writes under 8260029.
        return valueSet == null ? null : valueSet.objectValue(8260029, String.class);
    }

    public AdInfoBridge getAdInfo() {
        Bridge bridge = extractBridge(valueSet);
        if (bridge != null) {
            return new AdInfoBridge(bridge);
        }
        return null;
    }

    public static final ValueSet toValueSet(AdSlotConfig config) {
        return buildValueSet(config, null);
    }

    /**
     * A null config yields an empty ValueSet; otherwise each getter's value is stored under its
     * own key, without checking the values for null.
     */
    public static final ValueSet buildValueSet(AdSlotConfig config, String sessionId) {
        ValueSetBuilder builder = ValueSetBuilder.create();
        if (config == null) {
            return builder.build();
        }

        builder.putString(260001, config.getSlotId());
        builder.putString(260002, config.getPlacementId());
        builder.putString(260003, config.getAppName());
        builder.putString(260004, config.getAdSource());
        builder.putBoolean(260005, config.isAutoPlay());
        builder.putInt(260006, config.getOrientation());
        builder.putInt(260007, config.getMediaType());
        // Orientation, media type, aspect ratio and volume are also written under the small keys
        // 7, 8, 10 and 9, alongside their 2600xx keys.
        builder.putInt(7, config.getOrientation());
        builder.putInt(8, config.getMediaType());
        builder.putFloat(260008, config.getAspectRatio());
        builder.putFloat(260009, config.getVolume());
        builder.putFloat(10, config.getAspectRatio());
        builder.putFloat(9, config.getVolume());
        builder.putBoolean(260010, config.isExpressAd());
        builder.putBoolean(260011, config.isBiddingAd());
        builder.putInt(2600012, config.getTemplateType());
        builder.putString(260013, config.getCodeId());
        builder.putString(260014, config.getSlotName());
        builder.putInt(260015, config.getWidth());
        builder.putInt(260016, config.getHeight());
        builder.putObject(260017, config.getExpressSizes());
        builder.putInt(260018, config.getRewardAmount());
        builder.putString(260019, config.getExtraData());
        builder.putInt(260020, config.getExpireTime());
        builder.putString(260021, config.getRequestId());
        builder.putString(260022, config.getUserData());
        builder.putObject(260023, config.getLoadType());

        // Find the ValueSet the config wraps so its bridge and mediation slot can be carried over
        ValueSet values = null;
        // Scans only the fields declared on the config's runtime class, not inherited ones. When
        // several fields hold a ValueSet, the last one in reflection order wins. Any exception
        // ends the scan silently and keeps whatever was found before it.
        try {
            Class<?> cl = config.getClass();
            for (Field field : cl.getDeclaredFields()) {
                field.setAccessible(true);
                if (field.get(config) instanceof ValueSet) {
                    values = (ValueSet) field.get(config);
                }
                field.setAccessible(false);
            }
        } catch (Exception ignore) {
        }

        if (values != null) {
            // The bridge is stored under 8260028 whichever key it was found under, so a later
            // extractBridge succeeds on its first lookup.
            builder.putObject(8260028, extractBridge(values));
            builder.putObject(260027, values.objectValue(260027, IMediationAdSlot.class));
        }
        builder.putString(260024, config.getRewardName());
        builder.putInt(260025, config.getAdCount());
        builder.putFloat(260008, config.getAspectRatio());
        // The session key is written only for a non-empty id, and toValueSet passes null, so its
        // output never carries one.
        if (!TextUtils.isEmpty(sessionId)) {
            builder.putString(8260029, sessionId);
        }
        return builder.build();
    }

    /**
     * Copies an existing slot set and writes the session id under 8260029 without the emptiness
     * check that buildValueSet applies.
     */
    public static ValueSet withExtra(ValueSet slotValues, String sessionId) {
        ValueSetBuilder builder = ValueSetBuilder.from(slotValues);
        builder.putString(8260029, sessionId);
        return builder.build();
    }

    public ValueSet getValueSet() {
        return valueSet;
    }
}
