/*
 * When run, stores the current TTS reward item's value under the pay-TTS index key, and does
 * nothing when no item is current.
 */
package com.lanmelor;

public class StartupReporter implements Runnable {

    public StartupReporter(TtsRewardCallback voicePackSearchCallback) {
    }

    @Override
    public void run() {
        TtsRewardManager instance = TtsRewardManager.getInstance();
        if (instance.currentTtsItem != null) {
            ConfigManager4.getInstance().putValue(TtsGuideHelper.payTtsIndex, instance.currentTtsItem.value);
        }
    }
}
