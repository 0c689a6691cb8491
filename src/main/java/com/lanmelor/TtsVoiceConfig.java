/*
 * Holds the text-to-speech settings as static state and helpers. loadConfig parses three reader
 * config values into the static entry lists of VoicePlayManager, and the getters and setters read
 * and write string values through the voice play manager of the current presenter.
 * AppState.instance is cast to ReaderPresenter, so these helpers expect it to be one or null.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.reader.presenter.ReaderPresenter;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TtsVoiceConfig {
    /**
     * Set only after loadConfig gets through all three steps without reaching the outer catch.
     */
    public static  boolean configLoaded;
    /** The voice stop-timer setting the playback stat reports (0: off). */
    public static int timeSwitch;
    public static  int cachedInt;
    public static  int lastSpeakerValue = -1;

    public static void loadConfig() {
        try {
            ConfigReader mrConfig = ReaderUtility.getConfig();
            // Any exception while parsing this first value lands in the outer catch, which skips
            // the two lists and leaves configLoaded false.
            VoicePlayManager.mV6QDŇmV6QD႔Ň = DeviceInfo3.
                    fromJson(new JSONObject(mrConfig == null ? null
                            : mrConfig.getValue("GET_LEGAL_READER_MR_TTS_CONFIG", null)));

            ConfigReader legalConfig = ReaderUtility.getConfig();
            String s1 = legalConfig == null ? null
                    : legalConfig.getValue("GET_LEGAL_READER_TTS_CONFIG", null);
            try {
                // A missing or malformed value throws here and is caught locally, so the list
                // keeps what it had and loading goes on.
                JSONArray jsonArray = new JSONArray(s1);

                // The list is cleared only when the new array has entries, so an empty array
                // leaves the previous entries in place. Elements that are not objects, or that
                // fromJson returns null for, are skipped.
                if (jsonArray.length() > 0) {
                    VoicePlayManager.jPrlwųjPrlw୮ų().clear();
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        if (jsonObject != null) {

                            DeviceInfo3 n = DeviceInfo3.fromJson(jsonObject);
                            if (n != null) {
                                VoicePlayManager.jPrlwųjPrlw୮ų().add(n);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ConfigReader encodeConfig = ReaderUtility.getConfig();
            String s2 = encodeConfig != null
                    ? encodeConfig.getValue("GET_ENCODE_READER_TTS_CONFIG", null) : null;
            try {
                JSONArray jsonArray = new JSONArray(s2);

                // This list is never cleared first, so each call to loadConfig appends its entries
                // again.
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        if (jsonObject != null) {
                            DeviceInfo3 n = DeviceInfo3.fromJson(jsonObject);
                            if (n != null) {
                                VoicePlayManager.G5belŶG5belझŶ().add(n);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            configLoaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getInt(String key, int defaultValue) {
        ReaderPresenter core = (ReaderPresenter) AppState.instance;
        // With no presenter the result is 0 rather than defaultValue; for example getSpeed then
        // gives 0, not 5. A stored value that is not a number makes parseInt throw
        // NumberFormatException.
        return core != null ? Integer.parseInt
                (core.voicePlayManager.tiapRėtiapRೞė(key,String.valueOf(defaultValue))) :  0;
    }

    public static boolean setStringIfChanged(String key, String value) {
        ReaderPresenter core = (ReaderPresenter) AppState.instance;
        // The stored value, or "" when absent, is compared with the new one; it is written and
        // true is returned only when they differ, and false is returned when there is no
        // presenter.
        if (core != null && !TextUtils.equals(value,
                core.voicePlayManager.tiapRėtiapRೞė(key, ""))) {
            core.voicePlayManager.l2jF0Ĵl2jF0ຝĴ(key, value);
            return true;
        }
        return false;
    }

    public static int getSpeaker() {
        return getInt("speaker", -1);
    }

    public static boolean isMutiOfflineType() {
        // Stored as 1 or 2; the default of 2 means false.
        return getInt("muti_offline_type", 2) == 1;
    }

    public static int getSpeed() {
        return getInt("speed", 5);
    }

    public static boolean setMutiOfflineType(boolean multi) {
        // true is stored as "1" and false as "2".
        return setStringIfChanged("muti_offline_type", String.valueOf(multi ? 1 : 2));
    }

    public static boolean isStreamingType() {
        return getInt("type", 2) == 1;
    }

    public static boolean setStreamingType(boolean multi) {
        return setStringIfChanged("type", String.valueOf(multi ? 1 : 2));
    }
    public static int getSpeakerType() {
        return getSpeaker();
    }

    public static boolean getStreamingTypeValue() {
        return false;
    }

    public static void saveStreamingType(boolean arg0) {
    }

    public static void putConfig(String arg0, String arg1) {
        // Whether the value changed is not reported.
        setStringIfChanged(arg0, arg1);
    }
}
