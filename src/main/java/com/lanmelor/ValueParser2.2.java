package com.lanmelor;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Parses a PointF from JSON by delegating to JsonUtils5 with the given scale.
 */
public class ValueParser2 implements ValueParser<PointF> {

  /**
   * The class has no fields, so one shared instance serves all callers.
   */
  public static final ValueParser2 instance = new ValueParser2();

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    return JsonUtils5.parse(reader, scale);
  }
}
