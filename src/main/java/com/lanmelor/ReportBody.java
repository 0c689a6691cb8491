package com.lanmelor;

import com.bytedance.dq.d.ox.d;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One crash report being assembled: a JSON body with a header.
 */
public class ReportBody {
    public final JSONObject json = new JSONObject();

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a null key is skipped
        }
    }

    public void setHeader(d header) {
        put("header", header.toJson());
    }
}
