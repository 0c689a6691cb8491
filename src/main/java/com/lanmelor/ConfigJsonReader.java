/*
 * Parses one JSON object of short keys into a FloatValue holding text, font, spacing, color and
 * stroke settings. Keys may come in any order, and a repeated key keeps its last value. Unknown
 * keys are skipped. The shared INSTANCE holds no fields, so one object serves every call.
 */
package com.lanmelor;

import android.util.JsonReader;

import java.io.IOException;

public class ConfigJsonReader implements JsonValueParser {
    public static final ConfigJsonReader INSTANCE = new ConfigJsonReader();

    @Override
    public Object parse(JsonReader reader, float multiplier) throws IOException {
        reader.beginObject();
        String str = null;

        // Keys absent from the object leave these defaults: 0 for numbers, null for the strings,
        // and true for over-fill.
        int fillColor = 0;
        int strokeColor = 0;
        double strokeWidth = 0;
        double lineHeight = 0;
        double letterSpacing = 0;
        String fontFamily = null;
        int justification = 0;
        int tracking = 0;
        boolean overFill = true;
        double size = 0;

        while (reader.hasNext()) {
            String path = reader.nextName();
            switch (path) {
                case "t":
                    str = reader.nextString();
                    break;

                case "f":
                    fontFamily = reader.nextString();
                    break;
                case "s":
                    size = reader.nextDouble();
                    break;
                case "j":
                    justification = reader.nextInt();
                    break;
                case "tr":
                    tracking = reader.nextInt();
                    break;
                case "lh":
                    lineHeight = reader.nextDouble();
                    break;
                case "ls":
                    letterSpacing = reader.nextDouble();
                    break;
                case "fc":
                    fillColor = FloatUtils.readColor(reader);
                    break;
                case "sc":
                    strokeColor = FloatUtils.readColor(reader);
                    break;
                case "sw":
                    strokeWidth = reader.nextDouble();
                    break;
                case "of":
                    overFill = reader.nextBoolean();
                    break;
                default:
                    // Skipping an unknown key's value keeps the reader on the next name. Without
                    // it, the loop would read a value as a name and fail.
                    reader.skipValue();
                    break;
            }
        }
        // The object must be closed after the loop so the caller's reader is left just past this
        // object.
        reader.endObject();
        return new FloatValue(str, fontFamily, size, justification, tracking, lineHeight, letterSpacing, fillColor, strokeColor, strokeWidth, overFill);
    }
}
