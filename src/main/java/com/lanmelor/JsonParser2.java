package com.lanmelor;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;

import java.util.Collection;
import java.util.List;

/**
 * JSON text from and to the SDK's beans (their public fields), through fastjson.
 */
public class JsonParser2 {
    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /** The JSON array text of the items, each written as a clazz bean. */
    public static String toJson(Collection<?> items, Class<?> clazz) {
        return JSON.toJSONString(items);
    }

    /** Null for null or empty text. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return json == null || json.isEmpty() ? null : JSON.parseObject(json, clazz);
    }

    /** Null for a null array. */
    public static <T> List<T> parseList(JSONArray jsonArray, Class<T> clazz) {
        return jsonArray == null ? null : JSON.parseArray(jsonArray.toString(), clazz);
    }
}
