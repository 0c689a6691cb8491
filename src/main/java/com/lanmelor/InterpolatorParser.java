/*
 * Parses one animation keyframe from JSON. The value is either a full keyframe object or a bare
 * static value. For a full object it reads the frame, the start and end values and the control
 * points, then picks an interpolator: linear for hold or missing curves, otherwise a path
 * interpolator. Path interpolators are shared through a class-wide cache of weak references keyed
 * by a hash of the clamped control points, and the cache is guarded by the class lock.
 */
package com.lanmelor;

import android.graphics.PointF;
import android.util.JsonReader;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import app.common.ui.helper.ActivityTracker;

import java.io.IOException;
import java.lang.ref.WeakReference;

public abstract class InterpolatorParser {
  /**
   * Created lazily by getCached; putCached relies on getCached having run first, which
   * parseKeyframe always does.
   */
  public static IntKeyCache<WeakReference<Interpolator>> cache;
  public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

  public static <T> Keyframe4<T> parse(
      JsonReader reader,
      SelectionEvent composition,
      float scale,
      JsonValueParser<T> valueParser,
      boolean fromKeyframes)
      throws IOException {
    // The caller decides the shape: true means an object with "t", "s", "e" and similar keys,
    // false means the value itself.
    if (fromKeyframes) {
      return parseKeyframe(composition, reader, scale, valueParser);
    } else {
      return parseStaticValue(reader, scale, valueParser);
    }
  }

  private static <T> Keyframe4<T> parseKeyframe(
      SelectionEvent composition,
      JsonReader reader,
      float scale,
      JsonValueParser<T> valueParser)
      throws IOException {
    T startValue = null;
    T endValue = null;
    Interpolator interpolator = null;
    // A keyframe without "t" starts at frame 0.
    float startFrame = 0;

    // Control points of the easing curve.
    PointF cp1 = null;
    PointF cp2 = null;

    // Stored on the keyframe as read.
    PointF pathCp1 = null;
    PointF pathCp2 = null;

    boolean hold = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      switch (name) {
        case "t":
          startFrame = (float) reader.nextDouble();
          break;
        case "s":
          startValue = valueParser.parse(reader, scale);
          break;
        case "e":
          endValue = valueParser.parse(reader, scale);
          break;
        case "o":
          cp1 = FloatUtils.readPoint(reader, scale);
          break;
        case "i":
          cp2 = FloatUtils.readPoint(reader, scale);
          break;
        case "h":
          // Only the integer 1 turns hold on; any other number leaves it off.
          hold = reader.nextInt() == 1;
          break;
        case "to":
          pathCp1 = FloatUtils.readPoint(reader, scale);
          break;
        case "ti":
          pathCp2 = FloatUtils.readPoint(reader, scale);
          break;
        default:
          // Unknown keys are skipped so the reader stays positioned on the next name.
          reader.skipValue();
      }
    }
    reader.endObject();

    if (hold) {
      // A hold keyframe keeps its start value for the whole span, and any control points are
      // ignored.
      endValue = startValue;
      interpolator = LINEAR_INTERPOLATOR;
    } else if (cp1 != null && cp2 != null) {
      cp1.x = ColorMath.clampFloat(cp1.x, -scale, scale);
      cp1.y = ColorMath.clampFloat(cp1.y, -100, 100);
      cp2.x = ColorMath.clampFloat(cp2.x, -scale, scale);
      cp2.y = ColorMath.clampFloat(cp2.y, -100, 100);
      // The hash uses the clamped values, so inputs that clamp to the same numbers share one
      // cached interpolator.
      int hash = FloatParserFactory.hash(cp1.x, cp1.y, cp2.x, cp2.y);
      WeakReference<Interpolator> interpolatorRef = getCached(hash);
      if (interpolatorRef != null) {
        interpolator = interpolatorRef.get();
      }
      // The interpolator is rebuilt both when there is no entry and when the weakly held one has
      // been collected.
      if (interpolatorRef == null || interpolator == null) {
        interpolator =
           InterpolatorFactory.createPathInterpolator(
            cp1.x / scale, cp1.y / scale, cp2.x / scale, cp2.y / scale);
        try {
          putCached(hash, new WeakReference<>(interpolator));
        } catch (ArrayIndexOutOfBoundsException e) {
          // Caching is best effort; the interpolator is used either way.
        }
      }
    } else {
      interpolator = LINEAR_INTERPOLATOR;
    }

    Keyframe4<T> keyframe =
        new Keyframe4<>(composition, startValue, endValue, interpolator, startFrame, null);
    // The path points are attached after construction and keep their scaled values unchanged.
    keyframe.pathStart = pathCp1;
    keyframe.pathEnd = pathCp2;
    return keyframe;
  }

  private static <T> Keyframe4<T> parseStaticValue(
      JsonReader reader, float scale, JsonValueParser<T> valueParser) throws IOException {
    T value = valueParser.parse(reader, scale);
    // A static keyframe holds a single value and no timing.
    return new Keyframe4<>(value);
  }

  public static WeakReference<Interpolator> getCached(int hash) {
    // The lazy creation and the read happen under one lock, so concurrent parsers never create two
    // caches.
    synchronized (InterpolatorParser.class) {
      if (cache == null) {
        cache = new IntKeyCache<>();
      }
      return cache.get(hash, null);
    }
  }

  public static void putCached(int hash, WeakReference<Interpolator> interpolator) {
    synchronized (InterpolatorParser.class) {
      cache.put(hash, interpolator);
    }
  }
}
