package com.lanmelor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object node: its members by name, in the order they were put.
 */
public final class JsonObject extends JsonElement {
    public final Map<String, JsonElement> members = new LinkedHashMap<>();
}
