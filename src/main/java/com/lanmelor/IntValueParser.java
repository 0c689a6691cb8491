package com.lanmelor;

import android.util.JsonReader;

import java.io.IOException;

/** Reads a number (or an array's first number) times the scale, rounded to a whole number. */
public class IntValueParser implements JsonValueParser<Integer> {
    public static final IntValueParser INSTANCE = new IntValueParser();

    @Override
    public Integer parse(JsonReader reader, float scale) throws IOException {
        return Math.round(StatsReporter2.parseFloatValue(reader) * scale);
    }
}
