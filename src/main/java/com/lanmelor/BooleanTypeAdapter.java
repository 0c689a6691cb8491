/*
 * Gson adapter that reads a boolean from a JSON boolean, a string or null, and writes it back as a
 * JSON boolean.
 */
package com.lanmelor;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        if (peek == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else if (peek == JsonToken.STRING) {
            // Boolean.parseBoolean is true only for "true" in any letter case, so "yes" or "1"
            // read as false.
            return Boolean.parseBoolean(reader.nextString());
        } else {
            // Any other token type, such as a number, makes nextBoolean throw.
            return reader.nextBoolean();
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writer.value((Boolean) value);
    }
}
