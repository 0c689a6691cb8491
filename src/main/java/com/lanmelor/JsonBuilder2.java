/*
 * Fluent wrapper that fills a JSONObject: put skips null or empty keys, prints and swallows any
 * JSONException, and returns the builder for chaining.
 */
package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder2 {
    public final JSONObject json;

    public JsonBuilder2() {
        this.json = new JSONObject();
    }

    public JsonBuilder2 put(String key, Object value) {
        if (!TextUtils.isEmpty(key)) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

}
