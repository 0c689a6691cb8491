/*
 * Reads one polystar shape object from Lottie JSON and builds a PolystarShape from it. Each key is
 * matched against NAMES and dispatched by index to the field it fills. Unknown keys are skipped
 * together with their values. A key that appears twice keeps its last value. Keys that never
 * appear leave their field null, and hidden false.
 */
package com.lanmelor;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PolystarShapeParser {
  /**
   * The switch cases are positions in this list: nm 0, sy 1, pt 2, p 3, r 4, or 5, os 6, ir 7, is
   * 8, hd 9. Reordering or inserting a name shifts every later case. Note that "or" is the outer
   * radius and "os" the outer roundedness.
   */
  public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "sy", "pt", "p", "r", "or", "os", "ir", "is", "hd");

  public static PolystarShape parse(
          JsonReader reader, LottieComposition composition) throws IOException {
    String name = null;
    PolystarShape.Type type = null;
    AnimatableFloatValue pointCount = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue innerRadius = null;
    AnimatableFloatValue outerRadius = null;
    AnimatableFloatValue innerRoundedness = null;
    AnimatableFloatValue outerRoundedness = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // The shape type arrives as an integer code, which forValue maps to the enum.
          type = PolystarShape.Type.forValue(reader.nextInt());
          break;
        case 2:
          pointCount = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          // Position is parsed as a point value rather than a float.
          position = PointValueParsers.parsePoint(reader, composition);
          break;
        case 4:
          rotation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 5:
          // Radii are parsed in dp (parseFloat), while the other values use parseFloat with
          // false.
          outerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 6:
          outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadius = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 8:
          innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 9:
          hidden = reader.nextBoolean();
          break;
        // selectName returns -1 for a name outside NAMES, so the name and its whole value, even a
        // nested object, are consumed to keep the reader aligned.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // The constructor takes inner radius before outer radius, which is not the order the keys are
    // parsed in.
    return new PolystarShape(
        name, type, pointCount, position, rotation, innerRadius, outerRadius, innerRoundedness, outerRoundedness, hidden);
  }
}
