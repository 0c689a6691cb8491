package com.lanmelor;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses shape JSON into a start point plus cubic segments, scaling every point by scale.
 */
public class ShapeDataParser implements ValueParser2<ShapeData> {

  public static final JsonReader.Options NAMES = JsonReader.Options.of("c", "v", "i", "o");
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  @Override
  public ShapeData parse(JsonReader reader, float scale) throws IOException {
    // Sometimes the points data is on the top level object.
    // Sometimes it is inside another object in an array.
    boolean isInsideArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (isInsideArray) {
      reader.beginArray();
    }

    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    boolean closed = false;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = JsonUtils5.parsePoints(reader, scale);
          break;
        case 2:
          inTangents = JsonUtils5.parsePoints(reader, scale);
          break;
        case 3:
          outTangents = JsonUtils5.parsePoints(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // Consumes the closing bracket only when one follows, pairing with the optional beginArray
    // above.
    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // All three lists are required even when empty. An empty "v" list yields an empty open path.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    if (pointsArray.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
    }

    int length = pointsArray.size();
    PointF initialPoint = pointsArray.get(0);
    List<CubicCurveData> points = new ArrayList<>(length);
    // Tangents are offsets from their vertex. Segment i runs from vertex i-1 to vertex i. Example:
    // vertex (10,0) with in-tangent (-2,1) gives the control point (8,1). Both tangent lists must
    // be at least as long as the point list, or get throws.
    for (int i = 1; i < length; i++) {
      PointF vertex = pointsArray.get(i);
      PointF previousVertex = pointsArray.get(i - 1);
      PointF cp1 = outTangents.get(i - 1);
      PointF cp2 = inTangents.get(i);
      PointF previousPointPosition = GeometryUtils2.addPoints(previousVertex, cp1);
      PointF currentPointPosition = GeometryUtils2.addPoints(vertex, cp2);

      points.add(new CubicCurveData(previousPointPosition, currentPointPosition, vertex));
    }

    // The closing segment runs from the last vertex back to the first, using the last out-tangent
    // and the first in-tangent.
    if (closed) {
      PointF previousVertex = pointsArray.get(0);
      PointF vertex = pointsArray.get(length - 1);
      PointF cp1 = outTangents.get(length - 1);
      PointF cp2 = inTangents.get(0);
      PointF previousPointPosition = GeometryUtils2.addPoints(vertex, cp1);
      PointF currentPointPosition = GeometryUtils2.addPoints(previousVertex, cp2);

      points.add(new CubicCurveData(previousPointPosition, currentPointPosition, previousVertex));
    }

    return new ShapeData(initialPoint, closed, points);
  }
}
