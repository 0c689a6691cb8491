package com.lanmelor;

import android.util.JsonReader;

import java.io.IOException;

public interface ValueParser<V> {
    /**
     * Implementations read one V from jsonReader and may throw IOException on malformed input.
     */
    V parse(JsonReader jsonReader, float f) throws IOException;
}
