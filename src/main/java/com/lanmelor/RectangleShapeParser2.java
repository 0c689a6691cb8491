/*
 * Reads the fields of one rectangle shape object from a JSON stream and builds a RectangleShape4
 * from them. Position, size and roundedness are parsed by the point and shape-data parsers, which
 * get the composition. Fields missing from the stream stay null, and hidden defaults to false.
 */
package com.lanmelor;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

public class RectangleShapeParser2 {

    public static RectangleShape4 parse(JsonReader reader, com.bytedance.adsdk.lottie.a composition) throws IOException {
        String name = null;
        AnimatablePointValue2<PointF, PointF> position = null;
        AnimatableSizeValue size = null;
        FloatKeyframeAnimation3 roundedness = null;
        boolean hidden = false;

        // Loops over the names of the current object. The caller must already have entered the
        // object, since no beginObject or endObject is called here.
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "p":
                    position = PointParser.parseSplitPoint(reader, composition);
                    break;
                case "s":
                    size = ShapeDataParser.parseSizeKeyframes(reader, composition);
                    break;
                case "r":
                    roundedness = ShapeDataParser.parseDefaultDimension(reader, composition);
                    break;
                case "hd":
                    hidden = reader.nextBoolean();
                    break;
                // Unknown keys are skipped so that the reader lines up with the next name.
                default:
                    reader.skipValue();
                    break;
            }
        }

        return new RectangleShape4(name, position, size, roundedness, hidden);
    }
}
