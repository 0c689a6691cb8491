/*
 * Reads one fill object from Lottie-style JSON into a ShapeFill, taking the name, enabled and
 * hidden flags, color, opacity and fill rule from short keys. Opacity defaults to a single
 * keyframe of 100 when absent, and the integer rule selects the Android path fill type.
 */
package com.lanmelor;

import android.graphics.Path;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Collections;

public class FillJsonParser {

    /**
     * The reader must already be inside an opened object: the loop reads names until hasNext is
     * false and never calls beginObject or endObject, so the caller opens the object and closes it
     * afterwards.
     */
    public static ShapeFill parseFill(JsonReader reader, com.bytedance.adsdk.lottie.a composition)
            throws IOException {
        IntegerKeyframeAnimation4 opacity = null;

        // Defaults to 1, so a fill without "r" uses WINDING.
        int fillTypeInt = 1;
        ColorKeyframesValue color = null;
        boolean fillEnabled = false;

        boolean hidden = false;
        String name = null;

        while (reader.hasNext()) {
            String flag = reader.nextName();
            switch (flag) {
                case "fillEnabled":
                    fillEnabled = reader.nextBoolean();
                    break;
                case "nm":
                    name = reader.nextString();
                    break;
                case "c":
                    color = ShapeDataParser.parsePathKeyframes(reader, composition);
                    break;
                case "o":
                    opacity = ShapeDataParser.parseColorKeyframes(reader, composition);
                    break;
                case "r":
                    fillTypeInt = reader.nextInt();
                    break;
                case "hd":
                    hidden = reader.nextBoolean();
                    break;
                // Skipping unknown keys consumes their values whole, so the next nextName call
                // stays aligned.
                default:
                    reader.skipValue();
            }
        }
        // Opacity is never null in the result, while color has no default and stays null when "c"
        // is missing.
        if (opacity == null) {
            opacity = new IntegerKeyframeAnimation4(Collections.singletonList(
                    new Keyframe2<>(100)));
        }

        // Only 1 maps to WINDING; any other value, for example 2 or 0, gives EVEN_ODD.
        Path.FillType fillType = fillTypeInt == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
        return new ShapeFill(name, fillEnabled, fillType, color, opacity, hidden);
    }
}
