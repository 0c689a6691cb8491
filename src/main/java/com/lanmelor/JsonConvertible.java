/*
 * Lets an object export itself as JSON, either as a JSONObject or streamed through a JsonWriter.
 */
package com.lanmelor;

import android.util.JsonWriter;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConvertible {
    JSONObject createJson() throws JSONException;

    void serializeJson(JsonWriter jsonWriter) throws IOException;
}
