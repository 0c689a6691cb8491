/*
 * Parses one JSON animation property into keyframes through InterpolatorParser2, then calls
 * fixEndFrames so that each keyframe ends where the next one begins.
 */
package com.lanmelor;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser4 {
    public static JsonReader.Options keyNames = JsonReader.Options.of("");

    public static <T> List<Keyframe3<T>> parseKeyframes(JsonReader reader, Composition composition, float scale, ValueParser2<T> valueParser) throws IOException {
        List<Keyframe3<T>> keyframes = new ArrayList<>();

        // A string where an object is expected marks an expression, so a warning is added to the
        // composition and an empty list is returned.
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            // Only the key at index 0 of keyNames is read, and the value of any other key is
            // skipped whole.
            if (reader.selectName(keyNames) != 0) {
                reader.skipValue();
                continue;
            }
            if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                // An array that starts with a number is one static value and becomes a single
                // non-animated keyframe; otherwise each element is an animated keyframe.
                if (reader.peek() == JsonReader.Token.NUMBER) {
                    // For properties in which the static value is an array of numbers.
                    keyframes.add(InterpolatorParser2.parse(reader, composition, scale, valueParser, false));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(InterpolatorParser2.parse(reader, composition, scale, valueParser, true));
                    }
                }
                reader.endArray();
            } else {
                keyframes.add(InterpolatorParser2.parse(reader, composition, scale, valueParser, false));
            }
        }
        reader.endObject();

        fixEndFrames(keyframes);

        return keyframes;
    }

    /**
     * The list must hold at least one keyframe, because the last entry is read after the loop. For
     * example, start frames 0, 10 and 20 give end frames 10 and 20, and the last keyframe keeps
     * its own.
     */
    public static <T> void fixEndFrames(List<? extends Keyframe3<T>> keyframes) {
        int size = keyframes.size();
        int i = 0;
        for (i = 0; i < size - 1; i++) {
            Keyframe3<T> keyframe = keyframes.get(i);
            Keyframe3<T> nextKeyframe = keyframes.get(i + 1);

            keyframe.endFrame = nextKeyframe.startFrame;
            // A missing end value is copied from the next keyframe's start value, and a path
            // keyframe then rebuilds its path.
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;

                if (keyframe instanceof PathKeyframeAnimation3) {
                  ((PathKeyframeAnimation3) keyframe).createPath();
                }
            }
        }
        Keyframe3<T> lastKeyframe = keyframes.get(i);
        // A trailing keyframe that lacks a value is removed only when other keyframes remain.
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null)
                && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }
    }
}
