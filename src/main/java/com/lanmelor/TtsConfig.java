/*
 * Lazily created shared holder of TTS settings. parseConfig fills isLegal and ttsSpeaker from a
 * JSONObject, and toJson builds a click statistics object from the same two fields.
 */
package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONObject;

public class TtsConfig {
    public static TtsConfig instance;
    public boolean isLegal = true;
    public String ttsSpeaker;

    /**
     * Input that is null or not a JSONObject is ignored. isLegal is overwritten whenever the key
     * is present, while ttsSpeaker is set only while it is still null or empty, so the first
     * non-empty value stays.
     */
    public void parseConfig(Object object) {
        if (object != null && object instanceof JSONObject) {
            JSONObject curObj = (JSONObject) object;
            if (curObj.has("isLegal")) {
                isLegal = curObj.optBoolean("isLegal", true);
            }
            if (curObj.has("ttsSpeaker")) {
                String speaker = curObj.optString("ttsSpeaker", "");
                if (TextUtils.isEmpty(ttsSpeaker)) {
                    ttsSpeaker =  speaker;
                }
            }
        }
    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static TtsConfig getInstance() {
        if (instance == null) {
            synchronized (TtsConfig.class) {
                if (instance == null) {
                    instance = new TtsConfig();
                }
            }
        }
        return instance;
    }

    /**
     * If a put fails, the stack trace is printed and the partly filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("type", "click");
            object.put("page", "ttstone");
            // "novel" when isLegal is true, otherwise "novel_encode".
            object.put("from", isLegal ? "novel" : "novel_encode");
            object.put("value", EventTracker.getFromSource());
            object.put("source", ttsSpeaker);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
    public static Object selectedVoice;
    public static void dispatch(Object arg0) {
    }
}
