package com.lanmelor;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * adapter for the {@link Short} type
 */
public final class ShortTypeAdapter extends TypeAdapter {

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        try {
            // The cast keeps only the low 16 bits. Example: 70000 becomes 4464, since 70000 −
            // 65536 = 4464.
            return (short) in.nextInt();
        } catch (NumberFormatException e) {
            // Unparsable numbers are rethrown as JsonSyntaxException, so callers handle one
            // exception type.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // value must be a Number; any other type fails the cast.
        out.value((Number) value);
    }
}
