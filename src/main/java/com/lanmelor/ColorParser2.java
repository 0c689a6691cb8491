/*
 * Reads a colour as four JSON numbers in red, green, blue, alpha order, bare or inside an array,
 * and returns the packed ARGB int from Color.argb.
 */
package com.lanmelor;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class ColorParser2
    implements JsonValueParser
{
    public static final ColorParser2 INSTANCE = new ColorParser2();

    @Override
    public Object parse(JsonReader paramJsonReader, float paramFloat)
        throws IOException
    {
        boolean bool = paramJsonReader.peek() == JsonToken.BEGIN_ARRAY;
        if (bool)
            paramJsonReader.beginArray();
        double d1 = paramJsonReader.nextDouble();
        double d2 = paramJsonReader.nextDouble();
        double d3 = paramJsonReader.nextDouble();
        double d4 = paramJsonReader.nextDouble();
        if (bool)
            paramJsonReader.endArray();
        // components given as 0..1 are scaled to 0..255
        if ((d1 <= 1.0D) && (d2 <= 1.0D) && (d3 <= 1.0D) && (d4 <= 1.0D))
        {
            d1 *= 255.0D;
            d2 *= 255.0D;
            d3 *= 255.0D;
            d4 *= 255.0D;
        }
        // For [1, 0.5, 0, 1] all values are at most 1, so they scale to 255, 127.5, 0 and 255,
        // then truncate to alpha 255, red 255, green 127, blue 0.
        return Color.argb((int)d4, (int)d1, (int)d2, (int)d3);
    }
}
