package com.bytedance.dq.d.ox;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the ByteDance crash SDK's report header builder (outside code, member names as its
 * callers write them): the app's package, the common parameters, the SDK settings and extra
 * values, gathered into one JSON header.
 */
public class d {

    private final JSONObject header = new JSONObject();

    /**
     * A header for the app of the given context.
     */
    public static d ymGUnwĆymGUnwОĆ(Context context) {
        d builder = new d();
        builder.put("package", context.getPackageName());
        return builder;
    }

    /**
     * Adds the common request parameters.
     */
    public d PMOieYĊPMOieY̗Ċ(Map<String, Object> commonParams) {
        putAll(commonParams);
        return this;
    }

    /**
     * Adds the SDK settings under "settings".
     */
    public d ho8mkĉho8mk͜ĉ(JSONObject settings) {
        put("settings", settings);
        return this;
    }

    /**
     * Adds extra values.
     */
    public d fjJQ4lĄfjJQ4lৌĄ(Map<String, Object> values) {
        putAll(values);
        return this;
    }

    public JSONObject toJson() {
        return header;
    }

    private void putAll(Map<String, Object> values) {
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    private void put(String key, Object value) {
        try {
            header.put(key, value);
        } catch (JSONException ignored) {
            // a null key is skipped
        }
    }
}
