package com.lanmelor;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser2<V> {
    /**
     * Reads one value of type V from the reader, given a scale factor.
     */
    V parse(JsonReader reader, float scale) throws IOException;
}
