package com.apm.insight.entity;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the APM Insight crash SDK (not served by any registry): one crash report entity,
 * the report's fields as a JSON body. The report builders (CrashReportBase) take one and hand it
 * back, step by step.
 */
public class a {
    public final JSONObject body = new JSONObject();

    /** A report of an error message raised at time: its body holds the time and the message. */
    public static a a(long time, Context context, String message) {
        a entity = new a();
        entity.a("crash_time", time);
        entity.a("data", message);
        return entity;
    }

    /** Copies every entry of map into json (a null key or value stays out). */
    public static void a(JSONObject json, Map<? extends String, ? extends String> map) {
        if (json == null || map == null) {
            return;
        }
        for (Map.Entry<? extends String, ? extends String> entry : map.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                // put throws only for a null key, which is skipped above.
            }
        }
    }

    /** Sets one field of the body. */
    public void a(String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number; such a field stays out.
        }
    }

    /** The body. */
    public JSONObject h() {
        return body;
    }
}
