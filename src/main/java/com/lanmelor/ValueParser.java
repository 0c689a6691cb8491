package com.lanmelor;

import android.util.JsonReader;

import java.io.IOException;

public interface ValueParser<V> {
    /**
     * Implementations read one V from jsonReader and may throw IOException on malformed input.
     */
    V parse(JsonReader jsonReader, float f) throws IOException;

    /** The number in text, or defaultValue when text is null or not a number. */
    static float parseFloat(String text, float defaultValue) {
        try {
            return Float.parseFloat(text.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
