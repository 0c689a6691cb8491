/*
 * Turns a flat list of numbers into a ColorStops of positions and opaque ARGB colors, then
 * optionally folds alpha into those colors. The numbers come as groups of four per color stop
 * (position, then red, green and blue as fractions from 0 to 1), followed by optional pairs of
 * alpha position and alpha value. The stop count is fixed at construction or inferred on the first
 * parse. The scale argument is not used.
 */
package com.lanmelor;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientStopsParser implements JsonValueParser {
  public int stopCount;

  public GradientStopsParser(int stopCount) {
    this.stopCount = stopCount;
  }

  @Override
  public Object parse(JsonReader reader, float scale) throws IOException {
    List<Float> data = new ArrayList<>();
    // Accepts either a JSON array or bare numbers read from the current container until it runs
    // out of values.
    boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }
    while(reader.hasNext()) {
      data.add((float) reader.nextDouble());
    }
    if (isArray) {
      reader.endArray();
    }
    // A count of -1 means infer it as size / 4, and the inferred value is stored in the field for
    // later calls.
    if (stopCount == -1) {
      stopCount = data.size() / 4;
    }
    float[] positions = new float[stopCount];
    int[] colors = new int[stopCount];

    int r = 0;
    int g = 0;
    // For example, [0,1,0,0, 1,0,0,1] with two stops yields positions {0,1} and colors opaque red
    // and opaque blue. Channel fractions are multiplied by 255 and truncated.
    for (int i = 0; i < stopCount * 4; i++) {
      int colorIndex = i / 4;
      double value = data.get(i);
      switch (i % 4) {
        case 0:
          positions[colorIndex] = (float)value;
          break;
        case 1:
          r = (int)(value * 255);
          break;
        case 2:
          g = (int)(value * 255);
          break;
        case 3:
          int b = (int)(value * 255);
          colors[colorIndex] = Color.argb(255, r, g, b);
          break;
      }
    }
    ColorStops colorStops = new ColorStops(positions, colors);

    // Now handle the alpha
    int alphaStart = stopCount * 4;
    if (data.size() <= alphaStart) {
      return colorStops;
    }

    // alphaStart is a multiple of four, so even absolute indices hold alpha positions and odd ones
    // hold alpha values.
    int alphaStopCount = (data.size() - alphaStart) / 2;
    double[] alphaPositions = new double[alphaStopCount];
    double[] alphaValues = new double[alphaStopCount];
    int index = 0;
    for (int i = alphaStart; i < data.size(); i++) {
      if (i % 2 == 0) {
        alphaPositions[index] = data.get(i);
      } else {
        alphaValues[index] = data.get(i);
        index ++;
      }
    }
    // For each color stop, merge the alpha values
    for (int i = 0; i < colorStops.colors.length; i++) {
      int color = colorStops.colors[i];
      double position = colorStops.positions[i];
      // Past the last alpha stop the last alpha value applies
      double alpha = alphaValues[alphaStopCount - 1] * 255;
      // Find the closest stop
      for (int j = 1; j < alphaPositions.length; j++) {
        double nextStop = alphaPositions[j];
        double lastStop = alphaPositions[j - 1];
        if (alphaPositions[j] < position) {
          continue;
        }
        // The first alpha stop at or past the color position ends the search. For example, with
        // alpha stops (0, 0.2) and (1, 0.8) and a color at 0.5, progress is 0.5, alpha is 0.5, and
        // 127.5 truncates to 127.
        double progress = Math.max(0, (position - lastStop) / (nextStop - lastStop));
        alpha = alphaValues[j - 1] + (alphaValues[j] - alphaValues[j - 1]) * progress;
        alpha *= 255;
        break;
      }

      int finalColor = Color.argb((int)alpha, Color.red(color), Color.green(color), Color.blue(color));
      colorStops.colors[i] = finalColor;
    }


    return colorStops;
  }
}
