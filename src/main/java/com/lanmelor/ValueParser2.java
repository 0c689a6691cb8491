package com.lanmelor;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser2<V> {
    /**
     * Parses a PointF from JSON by delegating to JsonUtils5 with the given scale. It has no
     * state, so one shared instance serves all callers.
     */
    ValueParser2<PointF> instance = (reader, scale) -> JsonUtils5.parsePoint(reader, scale);

    /**
     * Reads one value of type V from the reader, given a scale factor.
     */
    V parse(JsonReader reader, float scale) throws IOException;
}
