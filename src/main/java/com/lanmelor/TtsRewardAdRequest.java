package com.lanmelor;

/** Written from its callers. */

public class TtsRewardAdRequest implements com.lanmelor.SuccessCallback {
    @Override
    public void onSuccess(String arg0) {
    }
}
