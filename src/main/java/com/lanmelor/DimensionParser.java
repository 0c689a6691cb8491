package com.lanmelor;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a whole-number keyframe value, scaled and rounded. */
public class DimensionParser implements ValueParser2<Integer> {
    public static final DimensionParser INSTANCE = new DimensionParser();

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        return Math.round(JsonUtils5.valueFromObject(reader) * scale);
    }
}
