/*
 * Gson type adapter that reads a JSON value as an int, mapping JSON null to Java null, and writes
 * a Number back as a JSON number.
 */
package com.lanmelor;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class IntegerTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        try {
            // nextInt also accepts a quoted numeric string; a value with a fraction or outside int
            // range throws NumberFormatException.
            return reader.nextInt();
        } catch (NumberFormatException e) {
            // Malformed numbers surface as JsonSyntaxException, so callers only have to handle
            // JSON errors.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // A value that is not a Number fails the cast with ClassCastException, while null is
        // written as JSON null.
        out.value((Number) value);
    }
}
