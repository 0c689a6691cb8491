/*
 * ValueParser that reads a PointF from JSON by passing the reader and scale factor to
 * FloatUtils.readPoint; one shared instance is exposed.
 */
package com.lanmelor;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;

public class PointFParser3 implements ValueParser {
    public static final PointFParser3 INSTANCE = new PointFParser3();

    @Override // com.lanmelor.ValueParser
    public Object parse(JsonReader reader, float f) throws IOException {
        // Returns the PointF typed as Object to fit the ValueParser signature.
        return parsePoint(reader, f);
    }

    /**
     * Hands the reader and scale f unchanged to FloatUtils.readPoint.
     */
    public PointF parsePoint(JsonReader jsonReader, float f) throws IOException {
        return FloatUtils.readPoint(jsonReader, f);
    }
}
