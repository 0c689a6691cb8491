/*
 * Reads and writes Boolean values through the project's JSON reader and writer, mapping JSON null
 * to a null Boolean and back.
 */
package com.lanmelor;

import com.google.gson.stream.JsonToken;

public final class BooleanTypeAdapter2 extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader3 reader) {
        // Consumes the null token so the reader moves past it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // Boolean.valueOf gives true only for the text "true" in any letter case; any other value
        // becomes false.
        return Boolean.valueOf(reader.nextValue());
    }

    @Override
    public void write(JsonWriter2 writer, Boolean value) {
        writer.writeValue(value == null ? "null" : value.toString());
    }
}
