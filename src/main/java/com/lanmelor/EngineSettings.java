package com.lanmelor;

import org.json.JSONObject;

/**
 * The engine part of a chapter request's parameters. Its owner sets no engine option, so it is
 * written as an empty JSON object.
 */
public class EngineSettings {

    public EngineSettings() {
    }

    public EngineSettings(RequestParams owner) {
    }

    public JSONObject toJson() {
        return new JSONObject();
    }
}
