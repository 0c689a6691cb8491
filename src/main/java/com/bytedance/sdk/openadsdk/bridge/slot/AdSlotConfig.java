/*
 * Describes an ad slot request as a ValueSet keyed in the 260xxx range: getters read one key each,
 * grouped by purpose, and the nested Builder writes the same keys before wrapping the result in a
 * new AdSlotConfig. The Builder can start empty or from an existing config, so a caller can derive
 * a changed config by setting only the keys that differ. Ints, floats and booleans use typed
 * accessors, while strings, the int array and the load type go through objectValue, and a getter
 * and its setter must share a key for a value to round-trip.
 */
package com.bytedance.sdk.openadsdk.bridge.slot;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.lanmelor.ValueSetBuilder;

/**
 * AdSlot KeySet (260xxx)
 */
public class AdSlotConfig {
    public final ValueSet values;

    public AdSlotConfig(ValueSet valueSet) {
        // A null set becomes ValueSetBuilder.EMPTY_VALUES, so getters and Builder(AdSlotConfig)
        // never meet a null values field.
        this.values = valueSet == null ? ValueSetBuilder.EMPTY_VALUES : valueSet;
    }

    // === 基础属性 ===
    public String getSlotId() {
        // Slot id and placement id are separate keys, 260001 and 260002, and are set
        // independently.
        return values.objectValue(260001, String.class);
    }

    public String getPlacementId() {
        return values.objectValue(260002, String.class);
    }

    public String getRequestId() {
        return values.objectValue(260021, String.class);
    }

    public String getCodeId() {
        return values.objectValue(260013, String.class);
    }

    public String getSlotName() {
        return values.objectValue(260014, String.class);
    }

    public String getAppName() {
        return values.objectValue(260003, String.class);
    }

    public String getAdSource() {
        return values.objectValue(260004, String.class);
    }

    public boolean isExpressAd() {
        return values.booleanValue(260010);
    }

    // === 媒体配置 ===
    public int getMediaType() {
        return values.intValue(260007);
    }

    public int getWidth() {
        return values.intValue(260015);
    }

    public int getHeight() {
        return values.intValue(260016);
    }

    public float getAspectRatio() {
        return values.floatValue(260008);
    }

    public int[] getExpressSizes() {
        // Read with objectValue and int[].class from key 260017, the same key
        // Builder.setExpressSizes fills through putObject.
        return values.objectValue(260017, int[].class);
    }

    public boolean isMuted() {
        return values.booleanValue(260026);
    }

    public float getVolume() {
        return values.floatValue(260009);
    }

    public boolean isAutoPlay() {
        return values.booleanValue(260005);
    }

    public int getOrientation() {
        return values.intValue(260006);
    }

    // === 广告展示控制 ===
    public int getAdCount() {
        // Ad count comes back as stored; no bound is applied, so zero or negative values pass
        // through.
        return values.intValue(260025);
    }

    public int getTemplateType() {
        // Key 2600012 is shared with setTemplateType; changing one without the other breaks the
        // round trip.
        return values.intValue(2600012);
    }

    // === 奖励广告 ===
    public boolean isBiddingAd() {
        return values.booleanValue(260011);
    }

    public int getRewardAmount() {
        // Reward amount and reward name sit under separate keys, 260018 and 260024, and are set
        // independently.
        return values.intValue(260018);
    }

    public String getRewardName() {
        return values.objectValue(260024, String.class);
    }

    public String getUserData() {
        return values.objectValue(260022, String.class);
    }

    public int getExpireTime() {
        return values.intValue(260020);
    }

    // === 加载配置 ===
    public TTAdLoadType getLoadType() {
        // The TTAdLoadType enum value is stored as an object under 260023 and read back by its
        // class.
        return values.objectValue(260023, TTAdLoadType.class);
    }

    public String getExtraData() {
        return values.objectValue(260019, String.class);
    }

    public static class Builder {
        private final ValueSetBuilder params;

        public Builder() {
            this.params = ValueSetBuilder.create();
        }
        public Builder(AdSlotConfig adSlotConfig) {
            // Seeds the builder from an existing config's values, so setters change only the keys
            // they name; passing null throws NullPointerException when adSlotConfig.values is
            // read.
            params = ValueSetBuilder.from(adSlotConfig.values);
        }

        public Builder setPlacementId(String value) {
            params.putString(260002, value);
            return this;
        }

        public Builder setSlotId(String value) {
            params.putString(260001, value);
            return this;
        }

        public Builder setRequestId(String value) {
            params.putString(260021, value);
            return this;
        }

        public Builder setSlotName(String value) {
            params.putString(260014, value);
            return this;
        }

        public Builder setExtraData(String extraData) {
            params.putString(260019, extraData);
            return this;
        }

        public Builder setAppName(String appName) {
            params.putString(260003, appName);
            return this;
        }

        public Builder setAdSource(String value) {
            params.putString(260004, value);
            return this;
        }

        public Builder setCodeId(String value) {
            params.putString(260013, value);
            return this;
        }

        public Builder setMediaType(int mediaType) {
            // Media type is a plain int whose meaning the caller supplies; it is not checked here.
            params.putInt(260007, mediaType);
            return this;
        }

        public Builder setAutoPlay(boolean value) {
            params.putBoolean(260005, value);
            return this;
        }

        public Builder setAdCount(int value) {
            params.putInt(260025, value);
            return this;
        }

        public Builder setRewardAmount(int value) {
            params.putInt(260018, value);
            return this;
        }

        public Builder setExpireTime(int value) {
            params.putInt(260020, value);
            return this;
        }

        public Builder setBiddingAd(boolean value) {
            params.putBoolean(260011, value);
            return this;
        }

        public Builder setWidth(int value) {
            params.putInt(260015, value);
            return this;
        }

        public Builder setHeight(int value) {
            params.putInt(260016, value);
            return this;
        }

        public Builder setVolume(float value) {
            // Volume and aspect ratio are stored as floats and read back with floatValue, and no
            // range is enforced on either.
            params.putFloat(260009, value);
            return this;
        }

        public Builder setOrientation(int value) {
            params.putInt(260006, value);
            return this;
        }

        public Builder setTemplateType(int value) {
            params.putInt(2600012, value);
            return this;
        }

        public Builder setMuted(boolean value) {
            params.putBoolean(260026, value);
            return this;
        }

        public Builder setExpressAd(boolean value) {
            params.putBoolean(260010, value);
            return this;
        }

        public Builder setAspectRatio(float value) {
            params.putFloat(260008, value);
            return this;
        }

        public Builder setExpressSizes(int[] value) {
            // The int array and the load type go through putObject while strings use putString,
            // matching how the getters read them with objectValue.
            params.putObject(260017, value);
            return this;
        }

        public Builder setLoadType(TTAdLoadType value) {
            params.putObject(260023, value);
            return this;
        }

        public Builder setUserData(String value) {
            params.putString(260022, value);
            return this;
        }

        public Builder setRewardName(String value) {
            params.putString(260024, value);
            return this;
        }

        public AdSlotConfig build() {
            // Each build wraps the current params in a new AdSlotConfig; params is kept, so later
            // setters and another build remain possible.
            return new AdSlotConfig(params.build());
        }
    }
}
