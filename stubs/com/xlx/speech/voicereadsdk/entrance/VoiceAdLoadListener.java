package com.xlx.speech.voicereadsdk.entrance;

/** Stand-in for the voice-read ad SDK (com.xlx.speech.voicereadsdk): a plain ad that loads at once; see adstandin.PlainAd. */
public interface VoiceAdLoadListener {
    void onAdLoaded(String billId);

    void onAdLoadError(int errorCode, String errorMessage);
}
