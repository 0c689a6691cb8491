/*
 * Keeps an Intent. A non-empty metadata string is parsed only as a check.
 */
package com.lanmelor;

import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentWrapper {
    
    public IntentWrapper(String metaJson, Intent intent) {
        if (!TextUtils.isEmpty(metaJson)) {
            try {
                // A parse failure is printed, and the intent is stored either way.
                new JSONObject(metaJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
        }
        this.intent = intent;
    }
    
    public Intent intent;
}
