package com.lanmelor;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Parses a float from a json stream given a scale.
 */
public class FloatValueReader implements ValueParser {
  /**
   * Holds no state, so one shared instance serves all callers.
   */
  public static final FloatValueReader INSTANCE = new FloatValueReader();

  @Override
  public Object parse(JsonReader reader, float scale) throws IOException {
    return parseScaled(reader, scale);
  }

  public Float parseScaled(JsonReader reader, float scale) throws IOException {
    // Multiplies the read value by scale, e.g. 2.5 at scale 2 gives 5.0.
    return FloatUtils.readFloat(reader) * scale;
  }
}
