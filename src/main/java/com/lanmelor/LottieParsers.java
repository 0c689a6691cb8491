/*
 * Parses one path keyframe animation from JSON; the flag given to the parser is true only when the
 * next token opens an object.
 */
package com.lanmelor;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class LottieParsers {
  public static PathKeyframeAnimation3 parseAnimation(JsonReader reader, Composition composition) throws IOException {
    boolean hasInPoint = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    Keyframe3 keyframe =
        InterpolatorParser2.parse(
            reader, composition, FloatParserFactory.getDefaultScale(), PointFParser.INSTANCE, hasInPoint);
    return new PathKeyframeAnimation3(composition, keyframe);
  }
}
