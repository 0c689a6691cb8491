/*
 * Reads Lottie shape-path JSON into ShapeData and holds static helpers that parse keyframe lists
 * with android.util.JsonReader. parse accepts the path object either bare or as the first element
 * of an array. It reads the closed flag, the vertices and the in and out tangents, then turns them
 * into cubic segments that each hold two absolute control points and an end vertex. Each static
 * helper passes a scale of 1.0 or FloatParserFactory.getDefaultScale() and a value parser to
 * KeyframeParser.parseKeyframes, then wraps the resulting list.
 */
package com.lanmelor;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser2<ShapeData> {

  /**
   * The order here fixes the indices selectName returns: 0 is c, 1 is v, 2 is i and 3 is o.
   */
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
          // For an unknown name, both the name and its value are skipped so the loop continues at
          // the next pair.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // The enclosing array is closed only when its end comes straight after the object.
    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // All three lists are required, while c may be absent and then defaults to open.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    if (pointsArray.isEmpty()) {
      // An empty vertex list gives an open path at the origin with no segments, even when c was
      // true.
      return new ShapeData(new PointF(), false, Collections.<PointFTriple>emptyList());
    }

    int length = pointsArray.size();
    PointF initialPoint = pointsArray.get(0);
    List<PointFTriple> points = new ArrayList<>(length);
    // Segment i runs from vertex i-1 to vertex i, and the tangents are offsets from their own
    // vertex, so they are added to it. For example, v0=(0,0), o0=(10,0), v1=(20,0) and i1=(-5,0)
    // give the triple ((10,0),(15,0),(20,0)). The tangent lists need at least as many entries as
    // the vertices.
    for (int i = 1; i < length; i++) {
      PointF vertex = pointsArray.get(i);
      PointF previousVertex = pointsArray.get(i - 1);
      PointF cp1 = outTangents.get(i - 1);
      PointF cp2 = inTangents.get(i);
      PointF previousPointPosition = PathUtils.addPoints(previousVertex, cp1);
      PointF currentPointPosition = PathUtils.addPoints(vertex, cp2);

      points.add(new PointFTriple(previousPointPosition, currentPointPosition, vertex));
    }

    // The closing segment runs from the last vertex back to the first using o[last] and i[0], so 3
    // vertices give 2 triples when open and 3 when closed.
    if (closed) {
      PointF previousVertex = pointsArray.get(0);
      PointF vertex = pointsArray.get(length - 1);
      PointF cp1 = outTangents.get(length - 1);
      PointF cp2 = inTangents.get(0);
      PointF previousPointPosition = PathUtils.addPoints(vertex, cp1);
      PointF currentPointPosition = PathUtils.addPoints(previousVertex, cp2);

      points.add(new PointFTriple(previousPointPosition, currentPointPosition, previousVertex));
    }

    return new ShapeData(initialPoint, closed, points);
  }

    // Keyframe helpers that read with android.util.JsonReader.
    public static PathKeyframeAnimator3 parseScalarKeyframes(android.util.JsonReader jr, com.bytedance.adsdk.lottie.a composition) throws IOException {
        // Scales by FloatParserFactory.getDefaultScale(), unlike the helpers that use 1.0.
        return new PathKeyframeAnimator3(parseKeyframeList(jr, FloatParserFactory.getDefaultScale(), composition, ShapeDataParser2.instance));
    }

    /**
     * When scaled is true, values are scaled by getDefaultScale(). When false, scale 1 keeps them
     * as read.
     */
    public static FloatKeyframeAnimation3 parseDimension(android.util.JsonReader jr, com.bytedance.adsdk.lottie.a composition, boolean scaled) throws IOException {
        float scale;
        if (scaled) {
            scale = FloatParserFactory.getDefaultScale();
        } else {
            scale = 1.0F;
        }

        // The scale is passed on to KeyframeParser together with FloatValueReader.
        return new FloatKeyframeAnimation3(parseKeyframeList(jr, scale, composition, FloatValueReader.INSTANCE));
    }

    public static FloatKeyframeAnimation3 parseDefaultDimension(android.util.JsonReader jr, com.bytedance.adsdk.lottie.a composition) throws IOException {
        // Same as parseDimension with scaled set to true.
        return parseDimension(jr, composition, true);
    }

    public static <T> List<Keyframe2<T>> parseKeyframeList(android.util.JsonReader jr, float scale, com.bytedance.adsdk.lottie.a composition, ValueParser<T> parser) throws IOException {
        // The trailing false sets KeyframeParser's last flag; parseSizeKeyframes is the only
        // helper here that passes true.
        return KeyframeParser.parseKeyframes(jr, composition, scale, parser, false);
    }

    public static TextKeyframeAnimator parseTextKeyframes(android.util.JsonReader jr, com.bytedance.adsdk.lottie.a composition) throws IOException {
        return new TextKeyframeAnimator(parseKeyframeList(jr, FloatParserFactory.getDefaultScale(), composition, TextDocumentParser.instance));
    }

    public static <T> List<Keyframe2<T>> parseDefaultKeyframes(android.util.JsonReader jr, com.bytedance.adsdk.lottie.a composition, ValueParser<T> parser) throws IOException {
        // Equivalent to parseKeyframeList with scale 1.0.
        return KeyframeParser.parseKeyframes(jr, composition, 1.0F, parser, false);
    }

    public static ColorKeyframesValue parsePathKeyframes(android.util.JsonReader jr, com.bytedance.adsdk.lottie.a composition) throws IOException {
        // Builds a ColorKeyframesValue from values read by ColorJsonParser.
        return new ColorKeyframesValue(parseDefaultKeyframes(jr, composition, ColorJsonParser.INSTANCE));
    }

    public static PathKeyframeAnimator2 parsePercentPairKeyframes(android.util.JsonReader jr, com.bytedance.adsdk.lottie.a composition) throws IOException {
        // Builds a PathKeyframeAnimator2 from values read by PercentPairReader.
        return new PathKeyframeAnimator2(parseDefaultKeyframes(jr, composition, PercentPairReader.INSTANCE));
    }

    public static KeyframeListInterpolator parseIntKeyframes(android.util.JsonReader jr, com.bytedance.adsdk.lottie.a composition, int value) throws IOException {
        // The given value is passed to the DefaultIntValueParser constructor, which reads each
        // keyframe.
        return new KeyframeListInterpolator(parseDefaultKeyframes(jr, composition, new DefaultIntValueParser(value)));
    }

    public static IntegerKeyframeAnimation4 parseColorKeyframes(android.util.JsonReader jr, com.bytedance.adsdk.lottie.a composition) throws IOException {
        // Builds an IntegerKeyframeAnimation4 from values read by IntegerValueParser.
        return new IntegerKeyframeAnimation4(parseDefaultKeyframes(jr, composition, IntegerValueParser.INSTANCE));
    }

    public static AnimatableSizeValue parseSizeKeyframes(android.util.JsonReader jr, com.bytedance.adsdk.lottie.a composition) throws IOException {
        // Reads PointF values with the default scale and passes true as KeyframeParser's last
        // flag.
        return new AnimatableSizeValue(KeyframeParser.parseKeyframes(jr, composition, FloatParserFactory.getDefaultScale(), PointFJsonParser.INSTANCE, true));
    }
}
