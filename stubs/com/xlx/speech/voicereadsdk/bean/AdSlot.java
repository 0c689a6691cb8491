package com.xlx.speech.voicereadsdk.bean;

/** Stand-in for the voice-read ad SDK (com.xlx.speech.voicereadsdk): a plain ad that loads at once; see adstandin.PlainAd. */
public class AdSlot {
    public final String resourceId;
    public final String userId;
    public final String mediaExtra;

    AdSlot(Builder b) {
        resourceId = b.resourceId;
        userId = b.userId;
        mediaExtra = b.mediaExtra;
    }

    public static class Builder {
        String resourceId;
        String userId;
        String mediaExtra;

        public Builder resourceId(String v) {
            resourceId = v;
            return this;
        }

        public Builder setUserId(String v) {
            userId = v;
            return this;
        }

        public Builder setMediaExtra(String v) {
            mediaExtra = v;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
