/*
 * Reads a color from JSON as three or four numbers, either wrapped in an array or as bare
 * consecutive values, and returns an Android ARGB int. parse delegates to parseColor, and INSTANCE
 * is one shared instance holding no state.
 */
package com.lanmelor;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class ColorJsonParser implements ValueParser {
    public static final ColorJsonParser INSTANCE = new ColorJsonParser();

    @Override // com.lanmelor.ValueParser
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        return parseColor(jsonReader, f);
    }

    public Integer parseColor(JsonReader jsonReader, float f) throws IOException {
        // Records whether an array was opened, so that endArray is consumed only in that case.
        boolean z = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
        if (z) {
            jsonReader.beginArray();
        }
        double nextDouble = jsonReader.nextDouble();
        double nextDouble2 = jsonReader.nextDouble();
        double nextDouble3 = jsonReader.nextDouble();
        // Alpha is optional: if the next token is not a number, such as the closing bracket, alpha
        // is 1.0.
        double nextDouble4 = jsonReader.peek() == JsonToken.NUMBER ? jsonReader.nextDouble() : 1.0d;
        if (z) {
            jsonReader.endArray();
        }
        // 分量均不大于 1 时按 0~1 范围换算为 0~255
        if (nextDouble <= 1.0d && nextDouble2 <= 1.0d && nextDouble3 <= 1.0d) {
            nextDouble *= 255.0d;
            nextDouble2 *= 255.0d;
            nextDouble3 *= 255.0d;
            if (nextDouble4 <= 1.0d) {
                nextDouble4 *= 255.0d;
            }
        }
        return Color.argb((int) nextDouble4, (int) nextDouble, (int) nextDouble2, (int) nextDouble3);
    }
}
