/*
 * Reads the fields of one JSON object from a JsonReader that the caller has already opened. It
 * keeps "nm" as the name and "r" as rotation keyframes, parsed by StatsReporter2, and skips every
 * other key. It returns null when "hd" is true.
 */
package com.lanmelor;

import android.util.JsonReader;

import java.io.IOException;

public class LayerParser {

    public static FloatAnimatableContentSpec parseLayer(JsonReader reader, com.bytedance.adsdk.lottie.a composition) throws IOException {
        String name = null;
        FloatKeyframeAnimation3 rotation = null;
        boolean isHidden = false;
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "r":
                    rotation = StatsReporter2.parseFloatKeyframes(reader, composition, true);
                    break;
                case "hd":
                    isHidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }
        // The check runs only after all fields are consumed, so "hd" may appear in any position
        // and the reader ends in the same place whether or not the object is hidden.
        if (isHidden) {
            return null;
        }
        return new FloatAnimatableContentSpec(name, rotation);
    }
}
