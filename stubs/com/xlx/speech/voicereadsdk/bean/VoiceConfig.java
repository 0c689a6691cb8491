package com.xlx.speech.voicereadsdk.bean;

/** Stand-in for the voice-read ad SDK (com.xlx.speech.voicereadsdk): a plain ad that loads at once; see adstandin.PlainAd. */
public class VoiceConfig {
    public final String appId;
    public final String appSecret;
    public final boolean showToast;
    public final boolean debug;

    VoiceConfig(Builder b) {
        appId = b.appId;
        appSecret = b.appSecret;
        showToast = b.showToast;
        debug = b.debug;
    }

    public static class Builder {
        String appId;
        String appSecret;
        boolean showToast;
        boolean debug;

        public Builder appId(String v) {
            appId = v;
            return this;
        }

        public Builder appSecret(String v) {
            appSecret = v;
            return this;
        }

        public Builder showToast(boolean v) {
            showToast = v;
            return this;
        }

        public Builder debug(boolean v) {
            debug = v;
            return this;
        }

        public VoiceConfig build() {
            return new VoiceConfig(this);
        }
    }
}
