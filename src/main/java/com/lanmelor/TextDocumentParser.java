/*
 * Reads one JSON text-document object into a d_2, mapping short keys to text, font, size,
 * justification, tracking, line height, baseline shift, fill and stroke colours, stroke width, the
 * fill-over-stroke flag and box geometry. Keys absent from the object keep the defaults declared
 * before the loop, and unknown keys are skipped. The shared instance serves as a ValueParser whose
 * parse simply delegates to parseDocument.
 */
package com.lanmelor;

import android.graphics.PointF;
import android.util.JsonReader;

import com.bytedance.adsdk.lottie.ox.d_2;

import java.io.IOException;

public class TextDocumentParser implements ValueParser {
  public static final TextDocumentParser instance = new TextDocumentParser();

  public d_2 parseDocument(
      JsonReader reader, float scale) throws IOException {

    String text = null;
    String fontName = null;
    float fontSize = 0f;
    int color = 0;
    float strokeWidth = 0f;
    int strokeColor = 0;
    d_2.dq justification = d_2.dq.CENTER;
    int tracking = 0;
    float lineHeight = 0f;
    float baselineShift = 0f;
    PointF boxPosition = null;
    PointF boxSize = null;
    boolean fillOverStrokes = true;

    // The reader must be positioned at the object's start; endObject afterwards leaves it just
    // past the closing brace.
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "t":
          text = reader.nextString();
          break;
        case "f":
          fontName = reader.nextString();
          break;
        case "s":
          fontSize = (float) reader.nextDouble();
          break;
        case "j":
          int justificationInt = reader.nextInt();
          justification = d_2.dq.CENTER;
          // Only integers from 0 up to CENTER's ordinal select a constant by position; negative or
          // larger values fall back to CENTER.
          if (justificationInt <= d_2.dq.CENTER.ordinal()
              && justificationInt >= 0) {
            justification = d_2.dq.values()[justificationInt];
          }
          break;
        case "tr":
          tracking = reader.nextInt();
          break;
        case "lh":
          lineHeight = (float) reader.nextDouble();
          break;
        case "ls":
          baselineShift = (float) reader.nextDouble();
          break;
        case "fc":
          color = FloatUtils.readColor(reader);
          break;
        case "sc":
          strokeColor = FloatUtils.readColor(reader);
          break;
        case "sw":
          strokeWidth = (float) reader.nextDouble();
          break;
        case "of":
          fillOverStrokes = reader.nextBoolean();
          break;
        case "ps":
          reader.beginArray();
          // Only box position and size are multiplied by scale, e.g. [10, 20] at scale 2 gives
          // (20, 40); font size and stroke width stay unscaled. The array must hold exactly two
          // numbers for endArray to succeed.
          boxPosition = new PointF(
              (float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
          reader.endArray();
          break;
        case "sz":
          reader.beginArray();
          boxSize = new PointF(
              (float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
          reader.endArray();
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    return new d_2(
        text,
        fontName,
        fontSize,
        justification,
        tracking,
        lineHeight,
        baselineShift,
        color,
        strokeColor,
        strokeWidth,
        fillOverStrokes,
        boxPosition,
        boxSize);
  }

  @Override public Object parse(
      JsonReader reader, float scale) throws IOException {
    return parseDocument(reader, scale);
  }
}
