package com.lanmelor;

/**
 * The multi-role TTS reward ad's success side, as EventForwarder2 is the single-role one's: the
 * loaded ad goes to the pending reward request, which plays it; the reward itself arrives through
 * NovelUtility.videoRewardCallback.
 */
public class RoleAdRequest implements com.lanmelor.EventListener2 {
    @Override
    public void onEvent(Object arg0) {
        new EventForwarder2().onEvent(arg0);
    }
}
