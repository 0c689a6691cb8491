/*
 * Reads effect entries from a JSON animation stream and turns the value of a type-0 effect into a
 * float keyframe layer. parseEffects walks the fields of an object that is already open, and for
 * each entry of its "ef" array it calls parseLayer, which consumes one whole object.
 */
package com.lanmelor;

import android.util.JsonReader;

import java.io.IOException;

public class LayerParser2 {

    public static LottieLayer parseLayer(JsonReader reader, com.bytedance.adsdk.lottie.a composition) throws IOException {
        LottieLayer slide = null;
        boolean isSlide = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "ty":
                    String type = "" + reader.nextInt();
                    // "v" is parsed only if "ty" was already read as 0 in the same object; if "v"
                    // comes first it is skipped and the result stays null.
                    isSlide = type.equals("0");
                    break;
                case "v":
                    if (isSlide) slide = new LottieLayer(StatsReporter2.parseFloatKeyframes(reader, composition, true));
                    else reader.skipValue();
                    break;

                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return slide;
    }

    /**
     * The caller must have opened the object and closes it afterwards. The last non-null layer
     * wins: for ef [{ty:0,v:..},{ty:2}] the second entry yields null, so the first entry's layer
     * is returned.
     */
    public static LottieLayer parseEffects(JsonReader reader, com.bytedance.adsdk.lottie.a composition) throws IOException {
        LottieLayer slide = null;
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "ef":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LottieLayer slide1 = parseLayer(reader, composition);
                        if (slide1 != null) slide = slide1;
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
            }
        }
        return slide;
    }
}
