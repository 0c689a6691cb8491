/*
 * Parses animation keyframes from an android.util.JsonReader into Keyframe2 objects and builds the
 * easing interpolators they use. parseKeyframes chooses among three parsers: parseKeyframe, which
 * also accepts per-dimension control points; parseSplitKeyframe, which reads single control points
 * unscaled; and parseStaticValue, which wraps one parsed value. Both keyframe parsers call
 * createInterpolator, which clamps the control points. It shares interpolators through a static
 * cache keyed by their hash and guarded by a lock on the class. A caller-supplied ValueParser
 * turns the start and end values into T.
 */
package com.lanmelor;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.SparseArray;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class KeyframeFactory {
    /**
     * Maps the hash of four clamped control-point coordinates to a weak reference, so an
     * interpolator can be collected once no keyframe holds it. getInterpolatorCache creates it
     * lazily.
     */
    public static SparseArray<WeakReference<Interpolator>> interpolatorCache;
    /**
     * One shared instance serves hold keyframes and keyframes without usable control points.
     */
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    /**
     * Consumes one keyframe object. Keys may come in any order and unknown keys are skipped, so
     * the interpolator is chosen only after endObject. Missing keys leave nulls and a start frame
     * of 0.
     */
    public static <T> Keyframe2<T> parseKeyframe(com.bytedance.adsdk.lottie.a composition, JsonReader jsonReader, float scale, ValueParser<T> valueParser) throws IOException {
        jsonReader.beginObject();
        PointF inTangent = null;
        boolean hold = false;
        PointF cp1 = null;
        PointF cp2 = null;
        PointF xCp1 = null;
        T startValue = null;
        PointF yCp1 = null;
        PointF xCp2 = null;
        PointF yCp2 = null;
        float startFrame = 0.0f;
        PointF outTangent = null;
        T endValue = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "e":
                    endValue = valueParser.parse(jsonReader, scale);
                    break;
                case "h":
                    // Only the value 1 marks a hold; any other integer leaves the keyframe
                    // interpolating.
                    hold = jsonReader.nextInt() == 1;
                    break;
                case "i":
                    // An object holds separate control points for the x and y dimensions.
                    if (jsonReader.peek() == JsonToken.BEGIN_OBJECT) {
                        jsonReader.beginObject();
                        float xFirst = 0.0f;
                        float yFirst = 0.0f;
                        float xSecond = 0.0f;
                        float ySecond = 0.0f;
                        while (jsonReader.hasNext()) {
                            switch (jsonReader.nextName()) {
                                // A bare number sets both the first and second x to it. An array
                                // gives the first x and, if a second number follows, the second x;
                                // otherwise the second repeats the first. These coordinates are
                                // not multiplied by scale.
                                case "x":
                                    if (jsonReader.peek() == JsonToken.NUMBER) {
                                        xSecond = (float) jsonReader.nextDouble();
                                        xFirst = xSecond;
                                    } else {
                                        jsonReader.beginArray();
                                        xFirst = (float) jsonReader.nextDouble();
                                        if (jsonReader.peek() == JsonToken.NUMBER) {
                                            xSecond = (float) jsonReader.nextDouble();
                                        } else {
                                            xSecond = xFirst;
                                        }
                                        jsonReader.endArray();
                                    }
                                    break;
                                case "y":
                                    if (jsonReader.peek() == JsonToken.NUMBER) {
                                        ySecond = (float) jsonReader.nextDouble();
                                        yFirst = ySecond;
                                    } else {
                                        jsonReader.beginArray();
                                        yFirst = (float) jsonReader.nextDouble();
                                        if (jsonReader.peek() == JsonToken.NUMBER) {
                                            ySecond = (float) jsonReader.nextDouble();
                                        } else {
                                            ySecond = yFirst;
                                        }
                                        jsonReader.endArray();
                                    }
                                    break;
                                default:
                                    jsonReader.skipValue();
                                    break;
                            }
                        }
                        // The first values form the x-dimension point and the second values the
                        // y-dimension point. For example, "x":[0.2,0.4] with "y":[0.1,0.9] gives
                        // xCp2 (0.2, 0.1) and yCp2 (0.4, 0.9). Absent keys stay 0.
                        xCp2 = new PointF(xFirst, yFirst);
                        yCp2 = new PointF(xSecond, ySecond);
                        jsonReader.endObject();
                    } else {
                        // A non-object value is one shared control point, multiplied by scale.
                        cp2 = FloatUtils.readPoint(jsonReader, scale);
                    }
                    break;
                case "o":
                    // Same layout as the "i" branch, but it fills the out-point pair xCp1 and
                    // yCp1, or the single cp1.
                    if (jsonReader.peek() == JsonToken.BEGIN_OBJECT) {
                        jsonReader.beginObject();
                        float xFirst = 0.0f;
                        float yFirst = 0.0f;
                        float xSecond = 0.0f;
                        float ySecond = 0.0f;
                        while (jsonReader.hasNext()) {
                            switch (jsonReader.nextName()) {
                                case "x":
                                    if (jsonReader.peek() == JsonToken.NUMBER) {
                                        xSecond = (float) jsonReader.nextDouble();
                                        xFirst = xSecond;
                                    } else {
                                        jsonReader.beginArray();
                                        xFirst = (float) jsonReader.nextDouble();
                                        if (jsonReader.peek() == JsonToken.NUMBER) {
                                            xSecond = (float) jsonReader.nextDouble();
                                        } else {
                                            xSecond = xFirst;
                                        }
                                        jsonReader.endArray();
                                    }
                                    break;
                                case "y":
                                    if (jsonReader.peek() == JsonToken.NUMBER) {
                                        ySecond = (float) jsonReader.nextDouble();
                                        yFirst = ySecond;
                                    } else {
                                        jsonReader.beginArray();
                                        yFirst = (float) jsonReader.nextDouble();
                                        if (jsonReader.peek() == JsonToken.NUMBER) {
                                            ySecond = (float) jsonReader.nextDouble();
                                        } else {
                                            ySecond = yFirst;
                                        }
                                        jsonReader.endArray();
                                    }
                                    break;
                                default:
                                    jsonReader.skipValue();
                                    break;
                            }
                        }
                        xCp1 = new PointF(xFirst, yFirst);
                        yCp1 = new PointF(xSecond, ySecond);
                        jsonReader.endObject();
                    } else {
                        cp1 = FloatUtils.readPoint(jsonReader, scale);
                    }
                    break;
                case "s":
                    startValue = valueParser.parse(jsonReader, scale);
                    break;
                case "t":
                    startFrame = (float) jsonReader.nextDouble();
                    break;
                case "ti":
                    inTangent = FloatUtils.readPoint(jsonReader, scale);
                    break;
                case "to":
                    outTangent = FloatUtils.readPoint(jsonReader, scale);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        Interpolator interpolator;
        Interpolator xInterpolator;
        Interpolator yInterpolator;
        // A hold overrides any control points and makes the end value equal the start. A single
        // pair needs both "o" and "i" as plain points, and split points need all four. A mixed or
        // partial set falls back to linear.
        if (hold) {
            endValue = startValue;
            interpolator = LINEAR_INTERPOLATOR;
            xInterpolator = null;
            yInterpolator = null;
        } else if (cp1 != null && cp2 != null) {
            interpolator = createInterpolator(cp1, cp2);
            xInterpolator = null;
            yInterpolator = null;
        } else if (xCp1 != null && yCp1 != null && xCp2 != null && yCp2 != null) {
            xInterpolator = createInterpolator(xCp1, xCp2);
            yInterpolator = createInterpolator(yCp1, yCp2);
            interpolator = null;
        } else {
            interpolator = LINEAR_INTERPOLATOR;
            xInterpolator = null;
            yInterpolator = null;
        }
        Keyframe2<T> keyframe2;
        // Only the split case sets both per-dimension interpolators, so every other case uses the
        // single-interpolator constructor.
        if (xInterpolator != null && yInterpolator != null) {
            keyframe2 = new Keyframe2<>(composition, startValue, endValue, xInterpolator, yInterpolator, startFrame, null);
        } else {
            keyframe2 = new Keyframe2<>(composition, startValue, endValue, interpolator, startFrame, null);
        }
        // "to" becomes the first path control point and "ti" the second, both scaled; either may
        // stay null.
        keyframe2.pathCp1 = outTangent;
        keyframe2.pathCp2 = inTangent;
        return keyframe2;
    }

    /**
     * When z and z2 are both true, the per-dimension parser runs. With z alone, parseSplitKeyframe
     * is used. With z false, the value is read as a static keyframe whatever z2 holds.
     */
    public static <T> Keyframe2<T> parseKeyframes(JsonReader jsonReader, com.bytedance.adsdk.lottie.a lottieComposition, float f, ValueParser<T> valueParser, boolean z, boolean z2) throws IOException {
        if (z && z2) {
            return parseKeyframe(lottieComposition, jsonReader, f, valueParser);
        }
        return z ? parseSplitKeyframe(lottieComposition, jsonReader, f, valueParser) : parseStaticValue(jsonReader, f, valueParser);
    }

    /**
     * The class lock covers both the lazy creation of the cache and the lookup; a missing key
     * yields null.
     */
    public static WeakReference<Interpolator> getCachedInterpolator(int hashCode) {
        synchronized (KeyframeFactory.class) {
            return getInterpolatorCache().get(hashCode);
        }
    }

    /**
     * Creates the cache on first use. It takes no lock of its own; the class lock is held when
     * getCachedInterpolator calls it.
     */
    public static SparseArray<WeakReference<Interpolator>> getInterpolatorCache() {
        if (interpolatorCache == null) {
            interpolatorCache = new SparseArray<>();
        }
        return interpolatorCache;
    }

    /**
     * Reads the same keys as parseKeyframe but treats "i" and "o" only as single points. These are
     * read with a scale of 1, while the start, end and tangent values use scale.
     */
    public static <T> Keyframe2<T> parseSplitKeyframe(com.bytedance.adsdk.lottie.a composition, JsonReader jsonReader, float scale, ValueParser<T> valueParser) throws IOException {
        jsonReader.beginObject();
        PointF cp1 = null;
        boolean hold = false;
        T endValue = null;
        T startValue = null;
        PointF outTangent = null;
        PointF inTangent = null;
        float startFrame = 0.0f;
        PointF cp2 = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "e":
                    endValue = valueParser.parse(jsonReader, scale);
                    break;
                case "h":
                    hold = jsonReader.nextInt() == 1;
                    break;
                case "i":
                    cp2 = FloatUtils.readPoint(jsonReader, 1.0f);
                    break;
                case "o":
                    cp1 = FloatUtils.readPoint(jsonReader, 1.0f);
                    break;
                case "s":
                    startValue = valueParser.parse(jsonReader, scale);
                    break;
                case "t":
                    startFrame = (float) jsonReader.nextDouble();
                    break;
                case "ti":
                    inTangent = FloatUtils.readPoint(jsonReader, scale);
                    break;
                case "to":
                    outTangent = FloatUtils.readPoint(jsonReader, scale);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        Interpolator interpolator;
        if (hold) {
            endValue = startValue;
            interpolator = LINEAR_INTERPOLATOR;
        } else if (cp1 != null && cp2 != null) {
            interpolator = createInterpolator(cp1, cp2);
        } else {
            interpolator = LINEAR_INTERPOLATOR;
        }
        Keyframe2<T> keyframe = new Keyframe2<>(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.pathCp1 = outTangent;
        keyframe.pathCp2 = inTangent;
        return keyframe;
    }

    /**
     * Writes straight into interpolatorCache, which the earlier getCachedInterpolator call in
     * createInterpolator has set whenever caching is enabled.
     */
    public static void cacheInterpolator(int hashCode, WeakReference<Interpolator> reference) {
        synchronized (KeyframeFactory.class) {
            interpolatorCache.put(hashCode, reference);
        }
    }

    /**
     * Clamps x to [-1, 1] and y to [-100, 100] in place, so the caller's PointF objects are
     * changed. For example, a point of (1.5, 200) becomes (1, 100) before hashing and creation.
     */
    public static Interpolator createInterpolator(PointF f, PointF f2) {
        f.x = PathUtils.clampFloat(f.x, -1.0f, 1.0f);
        f.y = PathUtils.clampFloat(f.y, -100.0f, 100.0f);
        f2.x = PathUtils.clampFloat(f2.x, -1.0f, 1.0f);
        f2.y = PathUtils.clampFloat(f2.y, -100.0f, 100.0f);
        // Equal clamped coordinates give the same key, so keyframes with identical easing can
        // share one cached instance.
        int hash = FloatParserFactory.hash(f.x, f.y, f2.x, f2.y);
        WeakReference<Interpolator> cachedInterpolator = null;
        if (!FeatureFlags2.isInterpolatorCacheDisabled()) {
            cachedInterpolator = getCachedInterpolator(hash);
        }
        // A new interpolator is built when caching is disabled, the key is missing, or the
        // collector has cleared the referent.
        Interpolator interpolator = cachedInterpolator != null ? cachedInterpolator.get() : null;
        if (cachedInterpolator == null || interpolator == null) {
            try {
                interpolator = InterpolatorFactory.createPathInterpolator(f.x, f.y, f2.x, f2.y);
            } catch (IllegalArgumentException e) {
                // For that one message it retries with the second point's x raised to at least 0.
                // Any other IllegalArgumentException yields a plain linear interpolator.
                interpolator = "The Path cannot loop back on itself.".equals(e.getMessage()) ? InterpolatorFactory.createPathInterpolator(Math.min(f.x, 1.0f), f.y, Math.max(f2.x, 0.0f), f2.y) : new LinearInterpolator();
            }
            if (!FeatureFlags2.isInterpolatorCacheDisabled()) {
                try {
                    // An ArrayIndexOutOfBoundsException from the put is swallowed, so the
                    // interpolator is still returned, just uncached.
                    cacheInterpolator(hash, new WeakReference<>(interpolator));
                } catch (ArrayIndexOutOfBoundsException unused) {
                }
            }
        }
        return interpolator;
    }

    /**
     * Wraps one parsed value in a keyframe through the single-value constructor, passing no frame
     * or interpolator.
     */
    public static <T> Keyframe2<T> parseStaticValue(JsonReader jsonReader, float f, ValueParser<T> valueParser) throws IOException {
        return new Keyframe2<>(valueParser.parse(jsonReader, f));
    }
}
