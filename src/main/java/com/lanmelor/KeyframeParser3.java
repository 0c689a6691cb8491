/*
 * Parses animation keyframes from a JsonReader. A non-property value becomes a single static
 * keyframe. A property keyframe is read as an object with the keys t, s, e, o, i, h, to and ti,
 * and its interpolator is chosen from them. A hold keyframe gets a linear interpolator with end
 * set to start. A keyframe with both control points gets a path interpolator, shared through a
 * weakly referenced cache keyed by a hash of the clamped points. Any other keyframe is linear. The
 * cache is static and guarded by the class lock.
 */
package com.lanmelor;

import android.graphics.PointF;
import android.util.JsonReader;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.io.IOException;
import java.lang.ref.WeakReference;


public abstract class KeyframeParser3 {
  public static final Interpolator linearInterpolator = new LinearInterpolator();

  /**
   * Created lazily by getCachedInterpolator. Entries are weak references, so unused interpolators
   * can be garbage-collected and later rebuilt.
   */
  public static IntKeyCache<WeakReference<Interpolator>> interpolatorCache;

  public static <T> Keyframe4<T> parseKeyframe(
      JsonReader reader, SelectionEvent composition, float scale, JsonValueParser<T> valueParser, boolean isProperty)
      throws IOException {
    if (isProperty) {
      return parseKeyframeWithEaseFactors(reader, composition, scale, valueParser);
    } else {
      // No easing data is read, so the whole value is parsed as one keyframe.
      return new Keyframe4<>(valueParser.parse(reader, scale));
    }
  }

  /**
   * Keyframes hold both the ending value and the starting value. This parses complete keyframes
   * such as: {"s": [0], "e": [100]}
   */
  private static <T> Keyframe4<T> parseKeyframeWithEaseFactors(
      JsonReader reader, SelectionEvent composition, float scale, JsonValueParser<T> valueParser)
      throws IOException {
    float startFrame = 0f;

    Interpolator interpolator = null;
    reader.beginObject();

    boolean hold = false;
    T start = null;
    T end = null;
    PointF cp1 = null;
    PointF cp2 = null;
    PointF inTangent = null;
    PointF outTangent = null;
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "t":
          startFrame = (float) reader.nextDouble();
          break;
        case "s":
          start = valueParser.parse(reader, scale);
          break;
        case "e":
          end = valueParser.parse(reader, scale);
          break;
        case "o":
          cp1 = FloatUtils.readPoint(reader, scale);
          break;
        case "i":
          cp2 = FloatUtils.readPoint(reader, scale);
          break;
        case "h":
          // Only the integer 1 turns hold on.
          hold = reader.nextInt() == 1;
          break;
        case "to":
          outTangent = FloatUtils.readPoint(reader, scale);
          break;
        case "ti":
          inTangent = FloatUtils.readPoint(reader, scale);
          break;
        default:
          // Unknown keys are skipped so the reader stays positioned for the next name.
          reader.skipValue();
      }
    }

    reader.endObject();

    if (hold) {
      interpolator = linearInterpolator;
      // Setting end to start keeps the value constant across the keyframe.
      end = start;
    } else if (cp1 != null && cp2 != null) {
      // Control x values are clamped to [-scale, scale] and y values to [-100, 100], then divided
      // by scale. For example, with scale 2, cp1.x 3 becomes 2 and then 1, and cp1.y 50 stays 50
      // and becomes 25.
      cp1.x = Math.max(-scale, Math.min(scale, cp1.x));
      cp1.y = Math.max(-100.0F, Math.min(100.0F, cp1.y));
      cp2.x = Math.max(-scale, Math.min(scale, cp2.x));
      cp2.y = Math.max(-100.0F, Math.min(100.0F, cp2.y));

      // The hash uses the clamped values, so keyframes with the same curve share one interpolator.
      int hash = FloatParserFactory.hash(cp1.x, cp1.y, cp2.x, cp2.y);
      WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);
      if (interpolatorRef != null) {
        interpolator = interpolatorRef.get();
      }
      // A new interpolator is built when there is no cache entry or when the cached referent has
      // been collected.
      if (interpolatorRef == null || interpolator == null) {
        interpolator = InterpolatorFactory.createPathInterpolator(
                cp1.x / scale,
                cp1.y / scale,
                cp2.x / scale,
                cp2.y / scale);
        try {
          cacheInterpolator(hash, new WeakReference<>(interpolator));
        } catch (ArrayIndexOutOfBoundsException e) {
          // caching is best-effort; the interpolator is still used
        }
      }
    } else {
      interpolator = linearInterpolator;
    }
    Keyframe4<T> keyframe = new Keyframe4<>(composition, start, end, interpolator, startFrame, null);
    // The out tangent ("to") is stored as pathStart and the in tangent ("ti") as pathEnd.
    keyframe.pathStart = outTangent;
    keyframe.pathEnd = inTangent;
    return keyframe;
  }

  public static WeakReference<Interpolator> getCachedInterpolator(int hash) {
    synchronized (KeyframeParser3.class) {
      // The cache is created on first lookup. cacheInterpolator does not create it, so a lookup
      // must happen before the first put, which is the order parseKeyframeWithEaseFactors follows.
      if (interpolatorCache == null) {
        interpolatorCache = new IntKeyCache<>();
      }

      // Returns null when the hash has no entry.
      return interpolatorCache.get(hash, null);
    }
  }

  public static void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
    synchronized (KeyframeParser3.class) {
      interpolatorCache.put(hash, interpolator);
    }
  }
}
