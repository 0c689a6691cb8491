package com.dream.main.info;

import android.view.View;

import java.util.Map;

/** Stand-in for the CX ad SDK (com.dream.main): a plain ad that loads at once; see adstandin.PlainAd. */
public class DreamInfoAD {
    public final String codeId;
    public final View view;
    public final int width;
    public final int adCount;
    public final Map<String, Object> reward;

    DreamInfoAD(Builder b) {
        codeId = b.codeId;
        view = b.view;
        width = b.width;
        adCount = b.adCount;
        reward = b.reward;
    }

    public static class Builder {
        String codeId;
        View view;
        int width;
        int adCount = 1;
        Map<String, Object> reward;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setReward(Map<String, Object> reward) {
            this.reward = reward;
            return this;
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public DreamInfoAD build() {
            return new DreamInfoAD(this);
        }
    }
}
