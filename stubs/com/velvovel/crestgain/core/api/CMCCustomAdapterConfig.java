package com.velvovel.crestgain.core.api;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CMCCustomAdapterConfig {
    public final boolean realTimeBidSwitch;
    public final long adCacheTime;

    CMCCustomAdapterConfig(Builder builder) {
        realTimeBidSwitch = builder.realTimeBidSwitch;
        adCacheTime = builder.adCacheTime;
    }

    public static class Builder {
        boolean realTimeBidSwitch;
        long adCacheTime;

        public Builder realTimeBidSwitch(boolean on) {
            realTimeBidSwitch = on;
            return this;
        }

        public Builder adCacheTime(long millis) {
            adCacheTime = millis;
            return this;
        }

        public CMCCustomAdapterConfig build() {
            return new CMCCustomAdapterConfig(this);
        }
    }
}
