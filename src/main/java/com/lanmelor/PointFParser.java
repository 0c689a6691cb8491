/*
 * Reads a point from JSON in any of three forms. An array or object is passed to
 * JsonUtils5.parsePoint, while a bare pair of numbers is scaled here; any other token throws
 * IllegalArgumentException. INSTANCE is a shared instance that holds no state.
 */
package com.lanmelor;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser2<PointF> {
    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public PointF parse(JsonReader reader, float scale) throws IOException {
        JsonReader.Token token = reader.peek();
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            return JsonUtils5.parsePoint(reader, scale);
        }
        if (token == JsonReader.Token.BEGIN_OBJECT) {
            return JsonUtils5.parsePoint(reader, scale);
        }
        if (token == JsonReader.Token.NUMBER) {
            // The two numbers are read in order and each is multiplied by scale, so 3 and 4 with
            // scale 2 give (6, 8); any values after them at the same level are then skipped.
            PointF point =
                    new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return point;
        }

        throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
}
