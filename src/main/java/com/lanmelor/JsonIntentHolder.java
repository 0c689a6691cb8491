/*
 * Pairs an Intent with a JSON object parsed from a string.
 */
package com.lanmelor;

import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 数据及对应的 Intent
 *
 */
public class JsonIntentHolder {

    public JSONObject json;
    public Intent intent;

    public JsonIntentHolder(String jsonStr, Intent jump) {
        // json stays null for a null or empty string or when parsing fails; the intent is stored
        // in every case.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                this.json = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.intent = jump;
    }
}
