/*
 * Reads a point written as a JSON array or as two bare numbers and returns it as a FloatPair
 * scaled by the given factor.
 */
package com.lanmelor;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class PointJsonReader implements JsonValueParser {
    public static final PointJsonReader INSTANCE = new PointJsonReader();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        // The array is optional; only its first two numbers are used, and later entries are
        // skipped so the array can be closed.
        boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        // For example, [50, 25] with scale 2 gives (1.0, 0.5).
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        if (isArray) {
            reader.endArray();
        }
        // values are percentages, converted and multiplied by the scale
        return new FloatPair((x / 100.0f) * scale, (y / 100.0f) * scale);
    }
}
