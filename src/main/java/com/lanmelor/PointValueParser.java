package com.lanmelor;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

/** Reads a point ([x, y] or {"x", "y"}) times the scale. */
public class PointValueParser implements JsonValueParser<PointF> {
    public static final PointValueParser INSTANCE = new PointValueParser();

    @Override
    public PointF parse(JsonReader reader, float scale) throws IOException {
        return StatsReporter2.parsePoint(reader, scale);
    }
}
