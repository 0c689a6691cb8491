/*
 * Converts Guava multimaps to and from JSON. Reading builds an ArrayListMultimap from a parsed
 * JSON object, and writing emits the multimap's map view. One shared static instance serves both
 * the reading and the writing role.
 */
package com.lanmelor;

import com.google.common.collect.ArrayListMultimap;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class MultimapAdapter implements ObjectSerializer, ResponseHandler {
    public static MultimapAdapter instance = new MultimapAdapter();

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @Override
    public <T> T deserialize(JsonParser3 parser, Type type, Object obj) {
        // Unwraps a parameterized type to its raw class, so a generic ArrayListMultimap target
        // also matches; any other target type yields null.
        if ((type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type) == ArrayListMultimap.class) {
            ArrayListMultimap multimap = ArrayListMultimap.create();
            for (Map.Entry<String, Object> entry : parser.parseObject().entrySet()) {
                Object value = entry.getValue();
                // A collection value spreads into several entries under one key, e.g. {"a":[1,2]}
                // gives a→1 and a→2, while any other value becomes a single entry.
                if (value instanceof Collection) {
                    multimap.putAll(entry.getKey(), (List) value);
                } else {
                    multimap.put(entry.getKey(), value);
                }
            }
            return (T) multimap;
        }
        return null;
    }

    @Override
    public void write(JsonSerializer jsonSerializer, Object obj, Object obj2, Type type, int i) throws IOException {
        JsonWriter3 writer = jsonSerializer.out;
        // Objects other than com.google.common.collect.Multimap write nothing.
        if (obj instanceof com.google.common.collect.Multimap) {
            // asMap pairs each key with the collection of its values, and that map is written in
            // place of the multimap.
            jsonSerializer.writeValue(((com.google.common.collect.Multimap) obj).asMap());
        }
    }
}
