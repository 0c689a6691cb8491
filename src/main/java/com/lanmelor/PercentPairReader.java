package com.lanmelor;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

/**
 * Reads a pair of percentages and returns a ScaleSize object
 * with both values scaled by the given total.
 */
public class PercentPairReader implements ValueParser {
    public static final PercentPairReader INSTANCE = new PercentPairReader();

    /**
     * Parses a percent pair from the given JSON reader.
     * The pair may be wrapped in an array; any further values are skipped.
     */
    public ScaleSize parsePercentPair(JsonReader reader, float total) throws IOException {
        // A bare pair and one wrapped in an array are both accepted; only the array form is opened
        // and closed here.
        boolean isArray = (reader.peek() == JsonToken.BEGIN_ARRAY);

        if (isArray) {
            reader.beginArray();
        }

        float firstValue = (float) reader.nextDouble();
        float secondValue = (float) reader.nextDouble();

        // Values after the first two are skipped so that endArray can close the array.
        while (reader.hasNext()) {
            reader.skipValue();
        }

        if (isArray) {
            reader.endArray();
        }

        // Each value is a percentage of total; for example 50 and 25 with total 200 give 100 and
        // 50.
        return new ScaleSize(
                (firstValue / 100.0f) * total,
                (secondValue / 100.0f) * total
        );
    }

    @Override
    public Object parse(JsonReader reader, float total) throws IOException {
        return parsePercentPair(reader, total);
    }
}
