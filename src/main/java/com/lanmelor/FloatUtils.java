/*
 * Static helpers that read points, floats, colors and point lists from an android JsonReader.
 * readPoint chooses one of three point readers by peeking at the next token, and each reader
 * multiplies both coordinates by scale. readPointList opens each inner array before calling
 * readPoint, and readScaledPointFromObject uses readFloat for its fields. The readers skip values
 * they do not use so the enclosing array or object can be closed.
 */
package com.lanmelor;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.ColorInt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FloatUtils {


    /**
     * Reads a point encoded as [x, y], {x:, y:} or as two bare numbers.
     */
    public static PointF readPoint(JsonReader reader, float scale) throws IOException {
        switch (reader.peek()) {
            case BEGIN_ARRAY:
                return readScaledPointFromArray(reader, scale);
            case BEGIN_OBJECT:
                return readScaledPointFromObject(reader, scale);
            case NUMBER:
                // A bare number means the coordinates sit in a container already opened by the
                // caller; readPointList depends on this.
                return readScaledPointFromPair(reader, scale);
            default:
                throw new IllegalArgumentException(
                        "Unknown point starts with " + reader.peek());
        }
    }

    public static PointF readScaledPointFromArray(JsonReader reader, float scale) throws IOException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Elements after the first two are skipped so endArray succeeds; for example, [1, 2, 3]
        // with scale 2 gives (2, 4).
        while (reader.peek() != JsonToken.END_ARRAY) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }

    /**
     * Opens nothing itself: it reads two numbers, then discards the rest of the current container
     * and leaves closing it to the caller.
     */
    public static PointF readScaledPointFromPair(JsonReader reader, float scale) throws IOException {
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    public static PointF readScaledPointFromObject(JsonReader reader, float scale) throws IOException {
        // A missing key keeps 0, so {x: 3} with scale 1 gives (3, 0).
        float x = 0f;
        float y = 0f;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "x":
                    x = readFloat(reader);
                    break;
                case "y":
                    y = readFloat(reader);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        return new PointF(x * scale, y * scale);
    }


    /**
     * Reads a float value that could be a simple float or an array of floats, in which case
     * the first element is used.
     */
    public static float readFloat(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            // Only the first element counts, so [0.5, 0.7] yields 0.5.
            case BEGIN_ARRAY:
                reader.beginArray();
                float value = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return value;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }

    @ColorInt
    public static int readColor(JsonReader reader) throws IOException {
        // Range of each channel is 0 to 1.
        reader.beginArray();
        // The cast truncates, so a channel of 0.5 becomes 127, not 128.
        int r = (int) (reader.nextDouble() * 255.0);
        int g = (int) (reader.nextDouble() * 255.0);
        int b = (int) (reader.nextDouble() * 255.0);

        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();

        // Alpha is always opaque, and any fourth array element was skipped above.
        return Color.argb(255, r, g, b);
    }

    public static List<PointF> readPointList(JsonReader reader, float scale) throws IOException {
        List<PointF> list = new ArrayList<>();
        reader.beginArray();
        // Reading stops at the first element that is not an array. Each inner array is opened
        // here, so readPoint sees NUMBER and reads a pair; for example, [[1,2],[3,4]] gives two
        // points.
        while (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            list.add(readPoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return list;
    }

}
