package com.lanmelor;

/** Written from its callers. */

public class SpeechController {
    public void setNightMode(boolean arg0) {
    }

    public org.json.JSONObject getDeviceInfo() {
        return null;
    }

}
