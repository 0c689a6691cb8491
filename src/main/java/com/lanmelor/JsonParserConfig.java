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
}
