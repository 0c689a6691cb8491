package com.lanmelor;

/** Written from its callers. */

public class SpeechController extends com.lanmelor.ReaderHelper2.SpeechState {
    public void setNightMode(boolean arg0) {
    }

    public org.json.JSONObject getDeviceInfo() {
        return null;
    }

}
