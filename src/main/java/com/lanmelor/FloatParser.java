/*
 * Reads one float from either the Android JSON reader or lottie's reader and multiplies it by the
 * given scale, through one shared instance.
 */
package com.lanmelor;

import android.util.JsonReader;

import java.io.IOException;

public class FloatParser implements JsonValueParser<Float>, ValueParser2<Float> {
  public static final FloatParser INSTANCE = new FloatParser();

  /**
   * Example: a JSON value of 2.5 with scale 2 yields 5.0.
   */
  @Override public Float parse(JsonReader reader, float scale) throws IOException {
    return FloatUtils.readFloat(reader) * scale;
  }

  /** The same for lottie's JSON reader. */
  @Override public Float parse(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws IOException {
    return JsonUtils5.valueFromObject(reader) * scale;
  }
}
