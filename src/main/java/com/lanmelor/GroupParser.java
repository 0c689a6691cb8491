package com.lanmelor;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GroupParser {

  public static JsonReader.a NAMES = JsonReader.a.BfwkOQĀBfwkOQबĀ("nm", "hd", "it");

  public static ShapeGroup2 parse(JsonReader reader, LottieContext lottieContext) throws IOException {
    String name = null;
    List<ShapeLayer> items = new ArrayList<>();
    boolean hidden = false;

    while (reader.ho8mkĉho8mk͜ĉ()) {
      switch (reader.tiapRėtiapRೞė(NAMES)) {
        case 0:
          name = reader.M2gtođM2gtoঢđ();
          break;
        case 1:
          hidden = reader.PMOieYĊPMOieY̗Ċ();
          break;
        case 2:
          reader.fjJQ4lĄfjJQ4lৌĄ();
          while (reader.ho8mkĉho8mk͜ĉ()) {
            ShapeLayer item = ShapeParser.parseShape(reader, lottieContext);
            if (item != null) {
              items.add(item);
            }
          }
          reader.ymGUnwĆymGUnwОĆ();
          break;
        default:
          reader.R2Hj8ěR2Hj8ॷě();
      }
    }
    return new ShapeGroup2(name, items, hidden);
  }
}
