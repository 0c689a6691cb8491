/*
 * Wraps a ValueSet of bidding data and reads each field by a fixed numeric key in the 262101 to
 * 262119 range; the nested Builder writes the same keys and wraps the built set in a new
 * AdBidInfo. Nested entries come back as wrappers built over the stored ValueSet: key 262102 as
 * PriceInfo and key 262113 as PrivacyConfigValues. A getter and its setter must use the same key,
 * or a value written by the Builder is not found when read.
 */
package com.bytedance.sdk.openadsdk.bridge.slot;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.values.PrivacyConfigValues;
import com.lanmelor.ValueSetBuilder;

import java.util.Map;

/**
 * 竞价信息适配器 KeySet (262101-262119)
 */
public class AdBidInfo {
    public final ValueSet values;

    public AdBidInfo(ValueSet valueSet) {
        // Null becomes ValueSetBuilder.EMPTY_VALUES, so getters never dereference a null values
        // field.
        this.values = valueSet == null ? ValueSetBuilder.EMPTY_VALUES : valueSet;
    }

    public boolean isBidding() {
        return values.booleanValue(262101);
    }

    public PriceInfo getPriceInfo() {
        // Returns null rather than an empty PriceInfo when key 262102 yields no ValueSet, so
        // callers must check for null.
        ValueSet valueSet = values.objectValue(262102, ValueSet.class);
        return valueSet != null ? new PriceInfo(valueSet) : null;
    }

    public boolean isWinner() {
        return values.booleanValue(262103);
    }

    public boolean isTimeout() {
        return values.booleanValue(262104);
    }

    public String getBidToken() {
        return values.objectValue(262105, String.class);
    }

    public boolean isExpired() {
        return values.booleanValue(262106);
    }

    public String getBidSource() {
        return values.objectValue(262107, String.class);
    }

    public boolean isReported() {
        return values.booleanValue(262108);
    }

    public String getBidId() {
        return values.objectValue(262109, String.class);
    }

    public boolean isFilled() {
        return values.booleanValue(262110);
    }

    public boolean isLowPrice() {
        return values.booleanValue(262111);
    }

    public String getCurrency() {
        return values.objectValue(262112, String.class);
    }

    public PrivacyConfigValues getMediationInfo() {
        // Keys 262113 and 262119 are only read; the Builder has no setter for them, so they are
        // filled only when a ValueSet is passed to the constructor directly.
        ValueSet valueSet = values.objectValue(262113, ValueSet.class);
        return valueSet != null ? new PrivacyConfigValues(valueSet) : null;
    }

    public Map<String, Object> getBidExtras() {
        // The map stored under 262119 is cast unchecked from the raw Map.class to Map<String,
        // Object>.
        return values.objectValue(262119, Map.class);
    }

    public static class Builder {
        /**
         * Entries pile up here until build(); the builder is created without a size, unlike the
         * fixed-size builders used by the reporters.
         */
        private final ValueSetBuilder params;

        public Builder() {
            this.params = ValueSetBuilder.create();
        }

        public Builder setBidding(boolean value) {
            params.putBoolean(262101, value);
            return this;
        }

        public Builder setPriceInfo(PriceInfo value) {
            params.putObject(262102, value);
            return this;
        }

        public Builder setWinner(boolean value) {
            params.putBoolean(262103, value);
            return this;
        }

        public Builder setTimeout(boolean value) {
            params.putBoolean(262104, value);
            return this;
        }

        public Builder setBidToken(String value) {
            params.putString(262105, value);
            return this;
        }

        public Builder setExpired(boolean value) {
            params.putBoolean(262106, value);
            return this;
        }

        public Builder setBidSource(String value) {
            params.putString(262107, value);
            return this;
        }

        public Builder setReported(boolean value) {
            params.putBoolean(262108, value);
            return this;
        }

        public Builder setBidId(String value) {
            params.putString(262109, value);
            return this;
        }

        public Builder setFilled(boolean value) {
            params.putBoolean(262110, value);
            return this;
        }

        public Builder setLowPrice(boolean value) {
            params.putBoolean(262111, value);
            return this;
        }

        public Builder setCurrency(String value) {
            params.putString(262112, value);
            return this;
        }

        public AdBidInfo build() {
            // Each call wraps params.build() in a fresh AdBidInfo; params is kept, so the builder
            // stays usable for more setters and another build.
            return new AdBidInfo(params.build());
        }

    }
}
