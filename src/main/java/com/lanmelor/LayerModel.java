/*
 * Immutable description of a shape layer: points, control-point list, options, hints, stroke
 * width, closed flag, size and format. toContent turns it into drawable content.
 */
package com.lanmelor;

import java.util.List;

import novel.animation.trim.Dimension;
import novel.animation.trim.ImageFormat;

public class LayerModel implements ContentModel {
  public final String name;
  /**
   * The list reference passed in is stored as is, so later changes made by the caller show here.
   */
  public final List<FloatKeyframeAnimation2> controlPoints;
  public final Options options;
  public final ShapeHints hints;
  public final FloatKeyframeAnimation2 startPoint;
  public final FloatKeyframeAnimation2 endPoint;
  public final float strokeWidth;

  public final boolean closed;

  public final Dimension size;
  public final ImageFormat format;

  /**
   * Parameters arrive in a different order from the fields, so callers must follow this signature,
   * not the field listing.
   */
  public LayerModel(String name,
             FloatKeyframeAnimation2 startPoint,
             List<FloatKeyframeAnimation2> controlPoints,
             ShapeHints hints,
             Options options,
             FloatKeyframeAnimation2 endPoint,
             Dimension size,
             ImageFormat format,
             float strokeWidth,
             boolean closed) {
    this.name = name;
    this.startPoint = startPoint;
    this.controlPoints = controlPoints;
    this.hints = hints;
    this.options = options;
    this.endPoint = endPoint;
    this.size = size;
    this.format = format;
    this.strokeWidth = strokeWidth;
    this.closed = closed;
  }

  @Override
  public NamedNode toContent(LottieDrawable lottieDrawable, BaseLayer layer) {
    // Each call builds a new SegmentInstance that reads this model.
    return new SegmentInstance(lottieDrawable, layer, this);
  }
}
