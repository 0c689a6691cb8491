package com.lanmelor;

/** Written from its callers. */

public class TtsRewardAdRequest implements com.lanmelor.EventListener2 {
    @Override
    public void onEvent(Object arg0) {
    }
}
