/*
 * Converts between Java objects and JSON text through one shared Gson instance, and turns JSON
 * text into org.json JSONObject values. Every parse method catches its library's parse exception,
 * prints the stack trace and returns null, so callers must test for null rather than catch.
 * toJSONObject(Object) serializes with Gson first and then parses that text with the string
 * overload.
 */
package com.lanlara.risk.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lanmelor.StringDecoder;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RiskJsonUtil {
    private static final Gson sGson = new GsonBuilder().disableHtmlEscaping().create();

    private RiskJsonUtil() {
        // Throwing here blocks instantiation even through reflection, since the class only offers
        // static helpers.
        throw new UnsupportedOperationException(StringDecoder.combineToString(new byte[0], new byte[0]));
    }

    public static String toJson(Object source) {
        return sGson.toJson(source);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return (T) sGson.fromJson(json, (Class) classOfT);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        try {
            return (T) sGson.fromJson(json, typeOfT);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        try {
            // Builds the runtime type List<clazz> so Gson creates elements of clazz rather than
            // generic maps; for example, clazz Foo yields a List<Foo>. Malformed input is caught
            // inside fromJson(String, Type), which returns null.
            Type type = TypeToken.getParameterized(List.class, new Type[]{clazz}).getType();
            return (List) fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JSONObject toJSONObject(String json) {
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    public static JSONObject toJSONObject(Object object) {
        // The object goes through Gson's field naming first; if its JSON is not an object, such as
        // a list serialized to "[...]", JSONObject rejects it and null is returned.
        return toJSONObject(toJson(object));
    }
}
