/*
 * Parses keyframe JSON into Keyframe3 objects and picks an Interpolator for each one. parse either
 * reads a full keyframe object or wraps one bare value as a static keyframe. For eased keyframes,
 * the clamped control points are hashed, and the hash is looked up in a static, lazily created
 * cache of weak interpolator references guarded by the class lock. Equal curves therefore share
 * one interpolator while it is still reachable. putCachedInterpolator reads the field directly, so
 * the cache must already exist, through getInterpolatorCache or getCachedInterpolator, before it
 * is called.
 */
package com.lanmelor;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class InterpolatorParser2 {

    /**
     * Control-point y values are clamped to the range -100 to 100 before hashing.
     */
    public static final float PATH_BOUND = 100;
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    /**
     * Maps a control-point hash to a weakly held interpolator, so an entry can still be present
     * after its interpolator has been collected.
     */
    public static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

    /**
     * Not synchronized itself; getCachedInterpolator calls it while holding the class lock.
     */
    public static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
        if(interpolatorCache == null){
            interpolatorCache = new SparseArrayCompat<>();
        }

        return interpolatorCache;
    }

    @Nullable
    public static WeakReference<Interpolator> getCachedInterpolator(int hashCode) {
        synchronized (InterpolatorParser2.class) {
            return getInterpolatorCache().get(hashCode);
        }
    }

    public static void putCachedInterpolator(int hashCode, WeakReference<Interpolator> interpolator) {
        synchronized (InterpolatorParser2.class) {
            interpolatorCache.put(hashCode, interpolator);
        }
    }

    /**
     * selectName returns the index in this list (0 to 7), which the switch in parseKeyframe
     * matches, or -1 for an unlisted name, which falls to skipValue.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to",
            "ti");

    /**
     * When extraKeyframe is true the reader is positioned at a keyframe object; when false it
     * holds a bare value for valueParser.
     */
    public static  <T> Keyframe3<T> parse(JsonReader reader, Composition composition, float scale, ValueParser2<T> valueParser, boolean extraKeyframe) throws IOException {
        return extraKeyframe
                ? parseKeyframe(composition, reader, scale, valueParser)
                : parseValue(reader, scale, valueParser);
    }

    public static <T> Keyframe3<T> parseKeyframe(
            Composition composition, JsonReader reader, float scale, ValueParser2<T> valueParser)
            throws IOException {

        Interpolator interpolator = null;
        T endValue = null;
        T startValue = null;
        float startFrame = 0f;
        boolean hold = false;
        PointF cp1 = null;
        PointF cp2 = null;
        PointF pathCp1 = null;
        PointF pathCp2 = null;

        // Fields may arrive in any order, so each is kept in a local and the keyframe is built
        // only after endObject.
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    cp1 = JsonUtils5.parsePoint(reader, scale);
                    break;
                case 4:
                    cp2 = JsonUtils5.parsePoint(reader, scale);
                    break;
                case 5:
                    // Only the integer 1 marks a hold keyframe; any other number leaves the
                    // keyframe eased.
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    pathCp1 = JsonUtils5.parsePoint(reader, scale);
                    break;
                case 7:
                    pathCp2 = JsonUtils5.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (hold) {
            // A hold keyframe uses the linear interpolator and keeps the start value as its end value.
            interpolator = LINEAR_INTERPOLATOR;
            endValue = startValue;
        } else if (cp1 != null && cp2 != null) {
            // The points are still in scaled units, so x is clamped to the range -scale to scale
            // and y to -100 to 100. For example, with scale 2, cp1 (5, 300) becomes (2, 100) here
            // and (1, 50) after the division below.
            cp1.x = PathMath.clampFloat(cp1.x, -scale, scale);
            cp1.y = PathMath.clampFloat(cp1.y, -PATH_BOUND, PATH_BOUND);
            cp2.x = PathMath.clampFloat(cp2.x, -scale, scale);
            cp2.y = PathMath.clampFloat(cp2.y, -PATH_BOUND, PATH_BOUND);
            // The key is computed from the clamped but still scaled values, before the division
            // below.
            int hashCode = FloatParserFactory.hash(cp1.x, cp1.y, cp2.x, cp2.y);
            WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hashCode);

            if (interpolatorRef != null) {
                interpolator = interpolatorRef.get();
            }

            // A miss means either nothing is cached for this hash or the weakly held interpolator
            // has been collected.
            if (interpolatorRef == null || interpolator == null) {
                // Scale the control points back down by the scale factor.
                cp1.x /= scale;
                cp1.y /= scale;
                cp2.x /= scale;
                cp2.y /= scale;
                try {
                    // PathInterpolatorCompat rejects some curves with IllegalArgumentException,
                    // and the exception message chooses the fallback.
                    interpolator = PathInterpolatorCompat.create(cp1.x, cp1.y, cp2.x, cp2.y);
                } catch (IllegalArgumentException e) {
                    // For a looping path, cp1.x is capped at 1 and cp2.x raised to at least 0
                    // before the curve is rebuilt; any other rejection gives a new linear
                    // interpolator.
                    if (e.getMessage().equals("The Path cannot loop back on itself.")) {
                        interpolator = PathInterpolatorCompat.create(Math.min(cp1.x, 1f), cp1.y, Math.max(cp2.x, 0f), cp2.y);
                    } else {
                        interpolator = new LinearInterpolator();
                    }
                }
                try {
                    // Whatever interpolator was chosen, including a fallback, is cached so a later
                    // identical curve reuses it.
                    putCachedInterpolator(hashCode, new WeakReference<>(interpolator));
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Caching is best-effort; a failure here is ignored.
                }
            }
        } else {
            // A keyframe that is not a hold and lacks either control point is linear.
            interpolator = LINEAR_INTERPOLATOR;
        }

        Keyframe3<T> keyframe =
                new Keyframe3<>(composition, startValue, endValue, interpolator, startFrame, null);
        // The to and ti points become spatial tangents and stay null when absent.
        keyframe.spatialInTangent = pathCp1;
        keyframe.spatialOutTangent = pathCp2;
        return keyframe;
    }

    /**
     * Builds a keyframe from one parsed value, with no interpolation data.
     */
    public static <T> Keyframe3<T> parseValue(JsonReader reader, float scale, ValueParser2<T> valueParser) throws IOException {
        return new Keyframe3<>(valueParser.parse(reader, scale));
    }
}
