package com.lanmelor;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

/** Reads animated points of a shape or transform: a position and an anchor point. */
public class PointParser {

    /** A position object: one point path under "k", or x and y animated apart. */
    public static AnimatablePointValue2<PointF, PointF> parseSplitPoint(JsonReader reader, com.bytedance.adsdk.lottie.a composition) throws IOException {
        return StatsReporter2.parsePosition(reader, composition);
    }

    /** The keyframes of a point (an array of keyframes or one static point). */
    public static PointKeyframeProvider parsePointKeyframes(JsonReader reader, com.bytedance.adsdk.lottie.a composition) throws IOException {
        return new PointKeyframeProvider(StatsReporter2.parsePointKeyframes(reader, composition).keyframes);
    }
}
