/*
 * Builds a Lottie RectangleShape from the fields of one JSON object, reading name, position, size,
 * corner radius and hidden flag and skipping every other key.
 */
package com.lanmelor;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RectangleShapeParser {
  public static JsonReader.Options NAMES;
  
  static {
    // Order matters: selectName returns 0 for nm, 1 for p, 2 for s, 3 for r and 4 for hd, which
    // the nested branches in parse rely on.
    NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");
  }
  
  public static RectangleShape parse(JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    boolean hidden = false;
    AnimatableValue<PointF, PointF> position = null;
    AnimatablePointValue size = null;
    AnimatableFloatValue cornerRadius = null;
    // The caller must already be inside the object; keys left out stay null or false, and a
    // repeated key keeps its last value.
    while (reader.hasNext()) {
      int i = reader.selectName(NAMES);
      if (i != 0) {
        if (i != 1) {
          if (i != 2) {
            if (i != 3) {
              if (i != 4) {
                reader.skipValue();
              } else {
                hidden = reader.nextBoolean();
              } 
            } else {
              cornerRadius = AnimatableValueParser.parseFloat(reader, composition);
            } 
          } else {
            size = PointValueParsers.parseAnimatablePoint(reader, composition);
          } 
        } else {
          position = PointValueParsers.parsePoint(reader, composition);
        } 
      } else {
        name = reader.nextString();
      } 
    } 
    return new RectangleShape(name, position, size, cornerRadius, hidden);
  }
}
