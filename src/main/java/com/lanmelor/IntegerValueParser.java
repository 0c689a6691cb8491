/*
 * Reads one number from JSON, scales it and rounds it to an integer, and INSTANCE is one shared
 * parser that keeps no state.
 */
package com.lanmelor;

import android.util.JsonReader;

import java.io.IOException;

public class IntegerValueParser implements ValueParser {
    public static final IntegerValueParser INSTANCE = new IntegerValueParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return parseInteger(reader, scale);
    }


    public Integer parseInteger(JsonReader reader, float scale) throws IOException {
        // Math.round rounds half up, so 2.4 * 1.5 = 3.6 gives 4.
        return Math.round(FloatUtils.readFloat(reader) * scale);
    }
}
