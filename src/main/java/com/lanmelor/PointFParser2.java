/*
 * Reads a point given as two numbers, either bare or wrapped in a JSON array, and converts it from
 * percent to a scaled vector.
 */
package com.lanmelor;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser2 implements ValueParser2<ScaleVector> {
    public static final PointFParser2 INSTANCE = new PointFParser2();

    @Override
    public ScaleVector parse(JsonReader reader, float scale) throws IOException {
        final boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }

        final float x = (float)reader.nextDouble();
        final float y = (float)reader.nextDouble();

        // Any values after the first two are skipped, so that endArray finds the end of the array.
        while (reader.hasNext()) {
            reader.skipValue();
        }

        if (isArray) {
            reader.endArray();
        }

        // Example: [50, 200] with scale 2 gives (1.0, 4.0).
        return new ScaleVector(x / 100.0f * scale, y / 100.0f * scale);
    }
}
