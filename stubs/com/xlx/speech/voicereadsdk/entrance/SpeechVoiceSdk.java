package com.xlx.speech.voicereadsdk.entrance;

import android.app.Activity;
import android.content.Context;

import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.bean.VoiceConfig;

import adstandin.PlainAd;

import java.util.UUID;

/** Stand-in for the voice-read ad SDK (com.xlx.speech.voicereadsdk): a plain ad that loads at once; see adstandin.PlainAd. */
public class SpeechVoiceSdk {
    private static VoiceConfig config;
    private static final AdManager AD_MANAGER = new AdManager();

    public static void init(Context context, VoiceConfig voiceConfig) {
        config = voiceConfig;
    }

    public static AdManager getAdManger() {
        return AD_MANAGER;
    }

    /** Loads a plain voice ad at once and shows it full screen in an activity. */
    public static class AdManager {
        private AdSlot loadedSlot;

        public void loadVoiceAd(Context context, AdSlot adSlot, VoiceAdLoadListener listener) {
            PlainAd.post(() -> {
                loadedSlot = adSlot;
                listener.onAdLoaded(UUID.randomUUID().toString());
            });
        }

        /**
         * Shows the loaded ad; closing it after the read-aloud counts as done: the reward is
         * verified, then the close reported. Without a loaded ad or an activity, onAdError.
         */
        public void showVoiceAd(Context context, SimpleVoiceAdListener listener) {
            final AdSlot slot = loadedSlot;
            if (slot == null || !(context instanceof Activity)) {
                listener.onAdError(-1);
                return;
            }
            loadedSlot = null;
            PlainAd.showFullScreen((Activity) context, "Voice ad", new PlainAd.Events() {
                @Override
                public void onShow() {
                    listener.onAdShow();
                }

                @Override
                public void onClick() {
                    listener.onAdClick();
                }

                @Override
                public void onClose() {
                    listener.onRewardVerify(UUID.randomUUID().toString(), slot.resourceId, "1");
                    listener.onAdClose();
                }
            });
        }
    }
}
