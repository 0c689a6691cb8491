package com.lanmelor;

public class JsonParserConfig {

    /** The JSON text of a value, as {@link JsonSerializer} writes it. */
    public static String toJSONString(Object object) {
        JsonSerializer serializer = new JsonSerializer();
        try {
            serializer.writeValue(object);
        } catch (java.io.IOException e) {
            throw new com.alibaba.fastjson.JSONException(e.getMessage(), e);
        }
        return serializer.toString();
    }

    /** The JSON array that text holds. */
    public static com.alibaba.fastjson.JSONArray parseArray(String text) {
        return com.alibaba.fastjson.JSON.parseArray(text);
    }
}
