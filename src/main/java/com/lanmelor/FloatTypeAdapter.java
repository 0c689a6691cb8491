/*
 * Gson adapter that reads JSON numbers as Float and writes Number values after checking their
 * float form with Gson2.validateFloat; JSON null maps to Java null both ways.
 */
package com.lanmelor;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter {
    public FloatTypeAdapter(Gson2 dc) {
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Read as double and then narrowed, so 1e40 becomes float infinity.
        return (float) in.nextDouble();
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Number value2 = (Number) value;
        if (value2 == null) {
            out.nullValue();
            return;
        }
        float f = value2.floatValue();
        Gson2.validateFloat(f);
        out.value(value2);
    }
}
