/*
 * Shared reporter that sends TTS voice events to StatisticManager as JSON strings with module,
 * code, step and info keys. Its two methods differ only in the module and step values.
 */
package com.lanmelor;

import org.json.JSONObject;

public class TtsVoiceReporter {
    public static TtsVoiceReporter instance;

    public static com.lanmelor.TtsVoiceReporter getInstance() {
        if (instance == null) {
            synchronized (com.lanmelor.TtsVoiceReporter.class) {
                if (instance == null) {
                    instance = new com.lanmelor.TtsVoiceReporter();
                }
            }
        }
        return instance;
    }
    /**
     * type goes into "code" and message into "info". Exceptions from put are swallowed, so the
     * report is still sent with whatever keys were added.
     */
    public void reportDisable(String message, String type) {
        JSONObject stats = new JSONObject();
        try {
            stats.put("module", "tts_voice_disable");
            stats.put("code", type);
            stats.put("step", "disable");
            stats.put("info", message);
        } catch (Exception e) {
        }
        StatisticManager.getInstance().report(stats.toString());
    }
    /**
     * Builds the same shape as reportDisable, with module "tts_voice_duration" and step
     * "duration".
     */
    public void reportDuration(String message, String type) {
        JSONObject stats = new JSONObject();
        try {
            stats.put("module", "tts_voice_duration");
            stats.put("code", type);
            stats.put("step", "duration");
            stats.put("info", message);
        } catch (Exception e) {
        }
        StatisticManager.getInstance().report(stats.toString());
    }
}
