package com.lanmelor;

import java.lang.reflect.Type;

/**
 * Reads one value of a type from a {@link JsonParser3}.
 */
public interface ObjectSerializer {
    <T> T deserialize(JsonParser3 parser, Type type, Object fieldName);

    /** The token at which this reader can start without going through the general parser. */
    int getFastMatchToken();
}
