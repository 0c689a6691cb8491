/*
 * Carries the settings of a read-aloud request as public fields and turns them, together with the
 * nested engine settings, into one JSON object.
 */
package com.lanmelor;

import org.json.JSONObject;

public class RequestParams {
    public String contentSplitStrategy;
    public EngineSettings engineSettings;

    public boolean checkModel;

    public boolean isNewEntity;

    public boolean requestFocus;

    public boolean useTtsUi;

    public String streamVersion;

    public boolean useNotifications;

    public boolean shouldRemoveHover;

    public boolean useTtsBgMusic;

    public String iconImageUrl;

    public int letterCount;
    public int paragraphCount;
    /** Read-aloud request flags the engine answer does not echo: offline text, text positions, read mode. */
    public boolean offline;
    public boolean includeTextPos;
    public String readMode;

    public RequestParams(ReadRequest readRequest) {
        // EngineSettings is handed this instance; apart from shouldRemoveHover, set true next,
        // every field starts at its Java default of false, 0 or null.
        this.engineSettings = new EngineSettings(this);
        this.shouldRemoveHover = true;
    }

    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // The key names mix camelCase, snake_case and one upper-case key, and must stay as
            // written for whatever reads this JSON; a null string field such as iconImageUrl is
            // left out, because JSONObject.put removes the key for a null value.
            jSONObject.put("letterCount", this.letterCount);
            jSONObject.put("iconImageUrl", this.iconImageUrl);
            jSONObject.put("paragraphCount", this.paragraphCount);
            jSONObject.put("engine", this.engineSettings.toJson());
            jSONObject.put("check_model", this.checkModel);
            jSONObject.put("is_new_entity", this.isNewEntity);
            jSONObject.put("use_tts_ui", this.useTtsUi);
            jSONObject.put("stream_version", this.streamVersion);
            jSONObject.put("should_remove_hover", this.shouldRemoveHover);
            jSONObject.put("use_tts_bgmusic", this.useTtsBgMusic);
            jSONObject.put("use_notifications", this.useNotifications);
            jSONObject.put("request_focus", this.requestFocus);
            jSONObject.put("KEY_CONTENT_SPLIT_STRATEGY", this.contentSplitStrategy);
        } catch (Exception e) {
            // Any failure, including one thrown from the engine's own toJson, discards the partial
            // object and returns null, so callers must check the result.
            e.printStackTrace();
            jSONObject = null;
        }
        return jSONObject;
    }
}
