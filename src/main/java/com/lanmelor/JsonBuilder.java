/*
 * Wraps one JSONObject for chained puts; build returns that same object, not a copy, so later puts
 * still change it.
 */
package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {
    public final JSONObject json = new JSONObject();

    public static JsonBuilder create() {
        return new JsonBuilder();
    }

    public JsonBuilder put(String str, Object obj) {
        // A null or empty key is skipped silently, and a JSONException is printed while the chain
        // continues.
        if (!TextUtils.isEmpty(str)) {
            try {
                json.put(str, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    public JSONObject build() {
        return json;
    }
}
