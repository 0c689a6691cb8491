package com.hz.sdk.core.json;

import com.lanmelor.JsonUtils2;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A list of records that reads itself from and writes itself to a JSON array, element by element
 * through JsonUtils2, in order.
 */
public class JList<T> extends ArrayList<T> {

    public void parseJson(JSONArray json, Class clazz) {
        JsonUtils2.fillCollectionFromJson(json, this, clazz);
    }

    public JSONArray toJson(Class clazz) {
        JSONArray json = new JSONArray();
        JsonUtils2.fillJsonFromCollection(json, this, clazz);
        return json;
    }
}
