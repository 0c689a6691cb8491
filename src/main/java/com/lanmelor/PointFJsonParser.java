/*
 * Reads a PointF from JSON and multiplies both coordinates by scale. An array or object start is
 * handed to FloatUtils.readScaledPointFromPair. At a bare number, two numbers are read in order.
 * Any other token throws IllegalArgumentException naming that token.
 */
package com.lanmelor;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class PointFJsonParser implements ValueParser {
    public static final PointFJsonParser INSTANCE = new PointFJsonParser();

    public PointF parsePoint(JsonReader reader, float scale) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.BEGIN_ARRAY) {
            return FloatUtils.readScaledPointFromPair(reader, scale);
        } else if (token == JsonToken.BEGIN_OBJECT) {
            return FloatUtils.readScaledPointFromPair(reader, scale);
        } else if(token == JsonToken.NUMBER) {
            // E.g. 2 and 3 with scale 1.5 give (3, 4.5); the loop then skips any values left in
            // the enclosing container.
            PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return point;
        } else {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
        }
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return parsePoint(reader, scale);
    }
}
