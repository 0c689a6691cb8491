package com.lanmelor;

/**
 * The multi-role TTS reward ad's success side, as TtsRewardAdRequest is the single-role one's:
 * the reward itself arrives through NovelUtility.videoRewardCallback.
 */
public class RoleAdRequest implements com.lanmelor.EventListener2 {
    @Override
    public void onEvent(Object arg0) {
    }
}
