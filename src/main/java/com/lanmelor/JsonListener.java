package com.lanmelor;

import org.json.JSONObject;

/**
 * Told of the log configuration and of JSON events and updates.
 */
public interface JsonListener {
    void onLogConfig(JSONObject jsonObject);

    void onJsonEvent(JSONObject jsonObject);

    void onJsonUpdate(JSONObject jsonObject);
}
