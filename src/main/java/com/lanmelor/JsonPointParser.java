/*
 * A single shared parser that reads a point from JSON by passing the reader and scale to
 * FloatUtils.readPoint.
 */
package com.lanmelor;

import android.util.JsonReader;

import java.io.IOException;

public class JsonPointParser implements ValueParser {
    public static final JsonPointParser INSTANCE = new JsonPointParser();

    @Override // com.lanmelor.ValueParser
    public Object parse(JsonReader jsonReader, float scale) throws IOException {
        return FloatUtils.readPoint(jsonReader, scale);
    }
}
