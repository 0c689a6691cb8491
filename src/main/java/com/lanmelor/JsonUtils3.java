package com.lanmelor;

import org.json.JSONArray;

public final class JsonUtils3 {

    /**
     * Null and a zero-length array are treated alike.
     */
    public static boolean isNullOrEmpty(JSONArray jsonArray) {
        return jsonArray == null || jsonArray.length() == 0;
    }
}
