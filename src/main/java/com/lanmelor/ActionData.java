package com.lanmelor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A ugeno action read from its template JSON: its config (type, name and styles as strings) and
 * its payload, one paragraph per entry of its "actions" array, each with the bound data.
 */
public class ActionData {
    public Config config;
    public List<TextBlock.Paragraph> payload = new ArrayList<>();

    /** Null when the action JSON is null. */
    public static ActionData parse(JSONObject actionJson, JSONObject data) {
        if (actionJson == null) {
            return null;
        }
        ActionData actionData = new ActionData();
        Config config = new Config();
        config.type = actionJson.optString("type", null);
        config.name = actionJson.optString("name", null);
        JSONObject styles = actionJson.optJSONObject("styles");
        if (styles != null) {
            Iterator<String> keys = styles.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                config.styles.put(key, styles.optString(key));
            }
        }
        actionData.config = config;
        JSONArray steps = actionJson.optJSONArray("actions");
        if (steps != null) {
            for (int i = 0; i < steps.length(); i++) {
                JSONObject step = steps.optJSONObject(i);
                if (step != null) {
                    actionData.payload.add(new TextBlock.Paragraph(step, data));
                }
            }
        }
        return actionData;
    }

    public Config getConfig() {
        return config;
    }

    public List<TextBlock.Paragraph> getPayload() {
        return payload;
    }

    public static class Config {
        public String type;
        public String name;
        public Map<String, String> styles = new HashMap<>();

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public Map<String, String> getStyles() {
            return styles;
        }
    }
}
