package com.lanmelor;

import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads a colour keyframe value ([r, g, b(, a)] in 0..1 or 0..255) as an ARGB int. */
public class GradientParser implements ValueParser2<Integer> {
    public static final GradientParser INSTANCE = new GradientParser();

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        return ColorParser.INSTANCE.parse(reader, scale);
    }
}
