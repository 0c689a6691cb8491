package com.xlx.speech.voicereadsdk.entrance;

/** Stand-in for the voice-read ad SDK (com.xlx.speech.voicereadsdk): a plain ad that loads at once; see adstandin.PlainAd. */
public class SimpleVoiceAdListener {
    public void onAdShow() {
    }

    public void onAdError(int code) {
    }

    public void onAdClose() {
    }

    public void onAdClick() {
    }

    public void onRewardVerify(String requestId, String tagId, String rewardAmount) {
    }
}
