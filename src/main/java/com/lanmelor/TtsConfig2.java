package com.lanmelor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The engine part of a read-aloud request (ReadingJsonBuilder): product id, volume, pitch and
 * speed (Baidu TTS's pid/vol/pit/spd) and the background music and notification switches.
 */
public class TtsConfig2 extends com.lanmelor.EngineSettings {
    public TtsConfig2(com.lanmelor.RequestParams owner) {
        super(owner);
    }

    public String pid;
    public String volume;
    public boolean bgmEnabled;
    public boolean notifyEnabled;
    public int pitch;
    public int speed;

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("pid", pid);
            json.put("vol", volume);
            json.put("pit", pitch);
            json.put("spd", speed);
            json.put("bgmusic", bgmEnabled);
            json.put("notification", notifyEnabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
