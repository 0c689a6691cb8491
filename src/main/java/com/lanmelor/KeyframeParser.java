/*
 * Reads a Lottie animatable value from JSON into a list of keyframes, then links neighbouring
 * keyframes so that each one ends where the next begins. A string in place of the object is an
 * expression: a warning is added to the composition and an empty list is returned. Under the key
 * "k", a lone value or an array that starts with a number becomes one static keyframe, while an
 * array of objects becomes one animated keyframe per element. Any other key is skipped.
 */
package com.lanmelor;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.adsdk.lottie.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {

  public static <T> List<Keyframe2<T>> parseKeyframes(JsonReader reader, a composition, float scale, ValueParser<T> valueParser, boolean isDp) throws IOException {
    List<Keyframe2<T>> keyframes = new ArrayList<>();

    if (reader.peek() == JsonToken.STRING) {
      composition.addWarning("Lottie doesn't support expressions.");
      return keyframes;
    }

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "k":
          if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            if (reader.peek() == JsonToken.NUMBER) {
              // A leading number means the array is itself the value, such as a point, so it is
              // parsed as one static keyframe.
              keyframes.add(KeyframeFactory.parseKeyframes(reader, composition, scale, valueParser, false, isDp));
            } else {
              while (reader.hasNext()) {
                keyframes.add(KeyframeFactory.parseKeyframes(reader, composition, scale, valueParser, true, isDp));
              }
            }
            reader.endArray();
          } else {
            keyframes.add(KeyframeFactory.parseKeyframes(reader, composition, scale, valueParser, false, isDp));
          }
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    finalizeKeyframes(keyframes);

    return keyframes;
  }



  /**
   * Sets each keyframe's end frame to the next keyframe's start frame and fills a missing end
   * value from the next start value, rebuilding the path for path keyframes. A trailing keyframe
   * that lacks either value is dropped, but only when it is not the only keyframe.
   */
  public static <T> void finalizeKeyframes(List<? extends Keyframe2<T>> keyframes) {
    int size = keyframes.size();
    for (int i = 0; i < size - 1; i++) {

      Keyframe2<T> keyframe = keyframes.get(i);
      Keyframe2<T> nextKeyframe = keyframes.get(i + 1);
      // Example: keyframes starting at frames 0, 10 and 30 get end frames 10 and 30, and the last
      // keyframe keeps its own end frame.
      keyframe.endFrame = nextKeyframe.startFrame;
      if (keyframe.endValue == null && nextKeyframe.startValue != null) {
        keyframe.endValue = nextKeyframe.startValue;
        if (keyframe instanceof PathKeyframeEntry) {
          ((PathKeyframeEntry) keyframe).createPath();
        }
      }
    }

    Keyframe2<T> lastKeyframe = keyframes.get(size - 1);
    if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {

      keyframes.remove(lastKeyframe);
    }
  }
}
