/*
 * Shared, stateless JsonValueParser that reads one float from JSON and multiplies it by a
 * caller-given scale.
 */
package com.lanmelor;

import android.util.JsonReader;

import java.io.IOException;

public class ScaledFloatReader implements JsonValueParser {
    public static final ScaledFloatReader INSTANCE = new ScaledFloatReader();

    @Override // com.lanmelor.JsonValueParser
    public Object parse(JsonReader reader, float scale) throws IOException {
        float value = StatsReporter2.parseFloatValue(reader);
        // For example, a JSON value of 2.5 with a scale of 4 returns Float 10.0, boxed to fit the
        // Object return type.
        return Float.valueOf(value * scale);
    }
}
