package com.lanmelor;

import com.google.gson.Gson;

/**
 * Binds JSON text to a class; hands on to Gson.
 */
public class JsonMapper {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
