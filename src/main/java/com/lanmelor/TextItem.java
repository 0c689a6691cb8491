package com.lanmelor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One piece of a chapter's text content.
 */
public class TextItem {
    public String text;

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("text", this.text);
        return object;
    }
}
