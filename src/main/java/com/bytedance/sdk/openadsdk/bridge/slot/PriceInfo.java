/*
 * Holds a price and a CPM as doubles under keys 262001 and 262002 of a ValueSet. The Builder
 * writes both keys and wraps the result, and a null set is replaced by
 * ValueSetBuilder.EMPTY_VALUES so the getters need no null check.
 */
package com.bytedance.sdk.openadsdk.bridge.slot;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lanmelor.ValueSetBuilder;

/**
 * 价格信息适配器 KeySet (262001-262002)
 */
public class PriceInfo {
    public final ValueSet values;

    public PriceInfo(ValueSet valueSet) {
        this.values = valueSet == null ? ValueSetBuilder.EMPTY_VALUES : valueSet;
    }

    public double getPrice() {
        return values.doubleValue(262001);
    }

    public double getCpm() {
        return values.doubleValue(262002);
    }

    public static class Builder {
        private final ValueSetBuilder params;

        public Builder() {
            this.params = ValueSetBuilder.create();
        }

        public Builder setPrice(double value) {
            params.putDouble(262001, value);
            return this;
        }

        public Builder setCpm(double value) {
            params.putDouble(262002, value);
            return this;
        }

        public PriceInfo build() {
            // Each build returns a new PriceInfo over params.build(); params stays in the builder
            // for later calls.
            return new PriceInfo(params.build());
        }
    }
}
