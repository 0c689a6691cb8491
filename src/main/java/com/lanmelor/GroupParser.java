/*
 * Reads one shape-group JSON object into a ShapeGroup2 holding its name, hidden flag and the
 * shapes parsed from its item array.
 */
package com.lanmelor;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GroupParser {

  /**
   * Key order sets the switch cases: 0 name, 1 hidden, 2 items.
   */
  public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "hd", "it");

  public static ShapeGroup2 parse(JsonReader reader, LottieComposition lottieContext) throws IOException {
    String name = null;
    List<ShapeLayer> items = new ArrayList<>();
    boolean hidden = false;

    // The caller must already be inside the object; absent keys leave a null name, false hidden
    // flag and no items.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          hidden = reader.nextBoolean();
          break;
        case 2:
          reader.beginArray();
          while (reader.hasNext()) {
            ShapeLayer item = ShapeParser.parseShape(reader, lottieContext);
            if (item != null) {
              items.add(item);
            }
          }
          reader.endArray();
          break;
        default:
          reader.skipValue();
      }
    }
    return new ShapeGroup2(name, items, hidden);
  }
}
