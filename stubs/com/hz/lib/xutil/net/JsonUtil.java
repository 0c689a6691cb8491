package com.hz.lib.xutil.net;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
