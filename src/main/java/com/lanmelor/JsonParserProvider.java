/*
 * Supplies a JsonParser chosen for a given JSON string; that parser converts a JSONObject into
 * whatever type the caller infers.
 */
package com.lanmelor;

import org.json.JSONObject;

/**
 * Json解析器提供者
 */
public interface JsonParserProvider {

    JsonParser getParser(String json);

    interface JsonParser {
        <T> T parse(JSONObject json);
    }
}
