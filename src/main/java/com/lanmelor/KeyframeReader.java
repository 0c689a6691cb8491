package com.lanmelor;

import android.graphics.PointF;
import android.util.JsonReader;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import java.io.IOException;

/**
 * Reads one keyframe of an animated property: a bare value (not animated), or an object with its
 * start time "t", start and end values "s"/"e", easing control points "o"/"i", hold flag "h" and
 * path tangents "to"/"ti".
 */
public final class KeyframeReader {
    public static final Interpolator LINEAR = new LinearInterpolator();

    private KeyframeReader() {
    }

    public static <T> Keyframe2<T> parse(JsonReader reader, Composition3 composition, float scale,
                                         JsonValueParser<T> valueParser, boolean animated) throws IOException {
        if (!animated) {
            return new Keyframe2<>(valueParser.parse(reader, scale));
        }
        float startFrame = 0f;
        T start = null;
        T end = null;
        PointF cp1 = null;
        PointF cp2 = null;
        PointF outTangent = null;
        PointF inTangent = null;
        boolean hold = false;
        reader.beginObject();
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
                    cp1 = StatsReporter2.parsePoint(reader, 1f);
                    break;
                case "i":
                    cp2 = StatsReporter2.parsePoint(reader, 1f);
                    break;
                case "h":
                    hold = reader.nextInt() == 1;
                    break;
                case "to":
                    outTangent = StatsReporter2.parsePoint(reader, scale);
                    break;
                case "ti":
                    inTangent = StatsReporter2.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        Interpolator interpolator = LINEAR;
        if (hold) {
            // A held keyframe keeps its start value until the next one.
            end = start;
        } else if (cp1 != null && cp2 != null) {
            interpolator = createEasing(cp1, cp2);
        }
        Keyframe2<T> keyframe = new Keyframe2<>(null, start, end, interpolator, startFrame, null);
        keyframe.pathCp1 = outTangent;
        keyframe.pathCp2 = inTangent;
        return keyframe;
    }

    /** A cubic easing through the two control points (x kept in 0..1); linear if the curve is unusable. */
    static Interpolator createEasing(PointF cp1, PointF cp2) {
        try {
            return new PathInterpolator(clamp(cp1.x, 0f, 1f), clamp(cp1.y, -100f, 100f),
                    clamp(cp2.x, 0f, 1f), clamp(cp2.y, -100f, 100f));
        } catch (IllegalArgumentException e) {
            return LINEAR;
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
